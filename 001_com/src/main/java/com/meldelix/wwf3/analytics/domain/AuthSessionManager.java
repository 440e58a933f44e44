/*
 * Tracks an auth session counter, a pipe-joined trail of auth locations, and an anonymous user id
 * and SN id. The counter, its date and both ids are stored in the wwf_auth_session preferences
 * file. The counter loads lazily on first read and advances once more than a day has passed since
 * its date. SSO status, the RN-login flag and the location trail live only in memory, and
 * resetAuthSession wipes the fields and the stored file.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthSessionManager {
    /**
     * Each status carries a fixed int code, which getSSOStatus reports in place of the enum.
     */
    public enum SSOStatus {
        NewUser(0),
        SSO(1),
        ZPIDFB(2), //MeldelixPlayerId, FacebookUserId
        ZPIDGWF(3), //Gwf-user
        LoggedOut(4);

        private int mValue;

        SSOStatus(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 0 means not loaded yet; getAuthSessionID uses it as the trigger to read preferences.
     */
    public int authSessionId = 0;
    public long authSessionDate = 0;

    public StringBuffer authFlow = new StringBuffer();
    @Nullable
    public Long anonymousUserId = null;
    /**
     * -1 is the unset value and matches the default used when reading preferences.
     */
    public int anonymousSnId = -1;
    @NonNull
    public SSOStatus ssoStatus = SSOStatus.NewUser;
    @Nullable
    public String lastLocation = null;
    @Nullable
    public String currentLocation = null;
    public boolean rnLogin = false;

    @Inject
    public AuthSessionManager() {}

    public int getAuthSessionID() {
        // The day threshold is 86,400,000 ms. A session id of 5 read 25 hours after its date
        // becomes 6, gets a new date and is saved.
        if(authSessionId == 0) { //initialize
            loadFromSharedPrefs();
        } else if(System.currentTimeMillis() - authSessionDate > 1000 * 60 * 60 * 24) { //If more than a day goes by recalc the auth session id
            authSessionId++;
            authSessionDate = System.currentTimeMillis();
            saveToSharedPrefs();
        }
        return authSessionId;
    }

    @Nullable
    public String getLastLocation() {
        return lastLocation;
    }

    @Nullable
    public String getCurrentLocation() {
        return currentLocation;
    }

    public String getAuthFlow() {
        return authFlow.toString();
    }

    public void pushAuthFlow(String location) {
        if(authFlow.length() == 0) {
            authFlow.append(location);
        } else {
            authFlow.append("|").append(location);
        }
        // Pushing a then b gives the trail a|b, lastLocation a and currentLocation b.
        lastLocation = currentLocation;
        currentLocation = location;
    }

    public void resetAuthSession() {
        authSessionId = 0;
        authSessionDate = 0;
        authFlow.delete(0, authFlow.length());
        lastLocation = null;
        currentLocation = null;
        anonymousUserId = null;
        anonymousSnId = -1;

        SharedPreferences.Editor authSessionSP = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE).edit();
        // clear removes every key in the file, so the next getAuthSessionID reads 0 and returns 1.
        authSessionSP.clear();
        authSessionSP.apply();
    }

    public void setIsRNLogin(boolean rnLogin) {
        this.rnLogin = rnLogin;
    }

    public boolean isRNLogin() {
        return rnLogin;
    }

    public void setAnonymousUser(long userId, int snid) {
        anonymousUserId = userId;
        anonymousSnId = snid;
        saveToSharedPrefs();
    }

    public void setSSOStatus(@NonNull SSOStatus ssoStatus) {
        this.ssoStatus = ssoStatus;
    }

    public int getSSOStatus() {
        return ssoStatus.getValue();
    }

    public long getAnonymousUserId() {
        if(anonymousUserId == null) {
            loadFromSharedPrefs();
        }
        // After loading, the field holds the stored id, or -1 because getLong falls back to -1
        // when no id is stored.
        return anonymousUserId;
    }

    public long getAnonymousSnId() {
        // loadFromSharedPrefs loads both ids together, so the user id serves as the loaded flag
        // for the SN id as well.
        if (anonymousUserId == null) {
            loadFromSharedPrefs();
        }
        return anonymousSnId;
    }

    public void loadFromSharedPrefs() {
        SharedPreferences authSessionSP = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
        int persistedAuthSessionID = authSessionSP.getInt("wwf_auth_session_id", 0);
        // Each load starts a new session: a stored 3 becomes 4 and is written back at once.
        authSessionId = persistedAuthSessionID + 1;
        authSessionDate = System.currentTimeMillis();

        // Ids already set in memory, for example by setAnonymousUser, are kept rather than
        // overwritten.
        if (anonymousUserId == null) {
            anonymousUserId = authSessionSP.getLong("wwf_auth_user_id", -1);
            anonymousSnId = authSessionSP.getInt("wwf_auth_sn_id", -1);
        }

        saveToSharedPrefs();
    }

    public final void saveToSharedPrefs() {
        SharedPreferences.Editor authSessionSP = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE).edit();
        authSessionSP.putInt("wwf_auth_session_id", authSessionId);
        authSessionSP.putLong("wwf_auth_session_date", authSessionDate);

        // anonymousUserId is unboxed here, so it must be non-null or a NullPointerException is
        // thrown; the shown callers reach this only after it has been set.
        authSessionSP.putLong("wwf_auth_user_id", anonymousUserId);
        authSessionSP.putInt("wwf_auth_sn_id", anonymousSnId);
        authSessionSP.apply();
    }
}
