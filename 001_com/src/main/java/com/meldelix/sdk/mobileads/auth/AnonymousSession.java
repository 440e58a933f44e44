/*
 * Holds an anonymous user's zid, auth token and expiry, and builds an ApiToken from them once, at
 * construction. Equality compares only the zid and the auth token, so sessions that differ in
 * expiry or API key still compare equal. getPlayerIdFromClientStorage builds an "snid:id" string:
 * it prefers a player id stored in AdEngineClientStorage and otherwise falls back to this
 * session's own values.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.sdk.mobileads.adengine.AdEngineClientStorage;
import com.meldelix.sdk.mobileads.service.ApiToken;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AnonymousSession {

    private static final String LOG_TAG = AnonymousSession.class.getSimpleName();
    private static final int SNID = 24;

    private final String mZid;
    private final String mAuthToken;

    private final ApiToken mApiToken;

    private final long mExpiresAt;
    /**
     * The expiry arrives in seconds and is also kept in milliseconds, so hasExpired can compare it
     * directly with System.currentTimeMillis().
     */
    private final long mExpiresAtMillis;

    public AnonymousSession(@NonNull String apiKey, @NonNull String zid, @NonNull String imid, long expiresAt) {
        mZid = zid;
        mAuthToken = imid;
        // The literal passed here equals SNID, and imid goes into the ApiToken as well as being
        // kept as the auth token.
        mApiToken = new ApiToken(24, apiKey, zid, null, imid);
        mExpiresAt = expiresAt;
        // For example, an expiresAt of 90 seconds is stored as 90000 milliseconds.
        mExpiresAtMillis = TimeUnit.SECONDS.toMillis(expiresAt);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof AnonymousSession)) {
            return false;
        }

        AnonymousSession that = (AnonymousSession) o;
        return (this.mZid == null ? that.mZid == null : this.mZid.equals(that.mZid)) &&
                (this.mAuthToken == null ? that.mAuthToken == null : this.mAuthToken.equals(that.mAuthToken));
    }

    public ApiToken getApiToken() {
        return mApiToken;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public long getExpiresAt() {
        return mExpiresAt;
    }

    // This method returns Player Id read from shared storage (AdEngineClientStorage)
    // if it is not null, otherwise it returns anonymous player object community player id
    public String getPlayerIdFromClientStorage(@NonNull Context context) {
        // The defaults are this session's SNID and zid, and they are replaced only when a stored
        // player id parses cleanly.
        int snid = getSnid();
        String zid = getZid();
        String playerIdValue = null;
        JSONObject playerJson = null;

        String playerIdZid22Key = "zm." + 22;
        // fallback key when "zm.22" is unavailable
        String playerIdZid1Key = "zm." + 1;

        // A JSON error while reading storage leaves playerJson null, which skips both key lookups
        // and keeps the defaults.
        try {
            playerJson = AdEngineClientStorage.getSharedStorage(context).getValuesAsJSON();
        } catch (JSONException ex) { }
        if (playerJson != null) {
            try {
                playerIdValue = playerJson.getString(playerIdZid22Key);
            } catch(JSONException ex) {}
        }
        // The second key is tried only when the first lookup threw and left playerIdValue null.
        if (playerJson != null && playerIdValue == null) {
            try {
                playerIdValue = playerJson.getString(playerIdZid1Key);
            } catch(JSONException ex) {}
        }
        if (playerIdValue != null) {
            try {
                // get uid/player id
                JSONObject playerIdJsonObject = new JSONObject(playerIdValue);
                // The stored value is itself a JSON string whose "value" field holds the id,
                // expected as two parts separated by "!".
                String playerId = playerIdJsonObject.getString("value");
                String[] splitData = playerId.split("!");

                // if the len is 2 and second element is not empty, extract the uid/player id
                if (splitData.length == 2 && !splitData[1].isEmpty()) {
                    // For example, "x!abc" splits into [x, abc] and yields "18:abc". Both "abc"
                    // and "x!" split into a single element, so they keep the defaults and give
                    // SNID, a colon and the zid.
                    snid = 18;
                    zid = splitData[1];
                }
            } catch (JSONException e) {
                // A malformed stored value is logged, and the defaults are kept.
                Log.e(LOG_TAG, "Unable to read Player Id from AdEngineClientStorage", e);
            }
        }
        StringBuilder playerObjectNamePlayerId = new StringBuilder(Integer.toString(snid));
        return playerObjectNamePlayerId.append(":").append(zid).toString();
    }

    public int getSnid() {
        return SNID;
    }

    public String getZid() {
        return mZid;
    }

    public boolean hasExpired() {
        // The session counts as expired only once the current time is strictly past the expiry
        // instant.
        return mExpiresAtMillis < System.currentTimeMillis();
    }

    @NonNull
    @Override
    public String toString() {
        // String.valueOf prints "null" instead of throwing if mZid is null.
        return String.valueOf(this.mZid);
    }
}
