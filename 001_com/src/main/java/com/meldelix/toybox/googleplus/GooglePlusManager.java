package com.meldelix.toybox.googleplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.meldelix.words2.BaseApplication;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class to talk to google play services for Google Plus
 */
public class GooglePlusManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    private static final GooglePlusManager instance = new GooglePlusManager();
    private Activity loginActivity;
    private Context appContext;

    private GoogleApiClient apiClient;
    private GooglePlusLoginListener loginListener;

    private boolean loginRequested;
    private String googleToken;

    private final List<String> scopes = Arrays.asList(
            "https://www.googleapis.com/auth/plus.login",
            "https://www.googleapis.com/auth/userinfo.email",
            "https://www.googleapis.com/auth/games"
    );

    private boolean resolving = false;

    /**
     * Process-wide singleton; all callers share one client, listener and login state.
     */
    public static GooglePlusManager getInstance()
    {
        return instance;
    }

    private GooglePlusManager() {}

    /**
     * Registers this manager for connection callbacks, so every client built from it reports back
     * here.
     */
    public GoogleApiClient.Builder getGoogleApiClientBuilder(Context context) {
        GoogleApiClient.Builder builder =  new GoogleApiClient.Builder(context)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this);

        return builder;
    }

    /**
     * Initialize the GoogleApiClient for Google Plus
     * @param appContext
     */
    public void init(Context appContext)
    {
        this.appContext = appContext;

        GoogleApiClient.Builder builder = getGoogleApiClientBuilder(appContext);

        // Must run before any other call, since connect and the token fetch use apiClient without
        // a null check.
        apiClient = builder.build();

        // A silent connect with no listener; a failure with a resolution is not shown because no
        // login was requested.
        connect(null, false);
    }

    public GoogleApiClient getApiClient()
    {
        return apiClient;
    }

    public String getGoogleToken()
    {
        return googleToken;
    }

    /**
     * Does nothing while already connected, so the listener and login flag are kept from the
     * earlier call.
     */
    private void connect(GooglePlusLoginListener listener, boolean requestLogin)
    {
        if(!isGooglePlusConnected()) {
            loginListener = listener;
            loginRequested = requestLogin;
            apiClient.connect();
        }
    }

    /**
     * Hook up this button to the Google Plus login.
     * @param activity
     */
    public void loginButtonClicked(Activity activity, GooglePlusLoginListener listener)
    {
        loginActivity = activity;
        loginListener = listener;

        // Disconnecting first forces a fresh connect, so the new listener gets onSuccess or
        // onFailure.
        if(isGooglePlusConnected()) {
            apiClient.disconnect();
        }
        connect(listener, true);
    }

    /**
     * Log the user out of Google Plus
     */
    public void logout()
    {
        if(isGooglePlusConnected()) {
            // Clearing the default account makes the next login ask for an account again, not
            // reuse the old one.
            Plus.AccountApi.clearDefaultAccount(apiClient);
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result)
    {
        // if we got a resolution intent and the user attempted login, send it back to the user
        if (result.hasResolution()) {
            // Only a user-started login may show the resolution UI; the silent connect from init
            // just stays disconnected.
            if (loginRequested) {
                // After the intent has been resolved, a success/failure will be posted in
                // onActivityResult
                loginRequested = false;
                // Holds off gameServicesConnect until onActivityResult clears this flag.
                resolving = true;
                try {
                    result.startResolutionForResult(loginActivity, RESOLUTION_INTENT_ID);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution cannot be launched, retry the connect; loginRequested is
                    // already false, so no second resolution is tried.
                    apiClient.connect();
                }
            }
        } else if (loginActivity != null && !loginActivity.isFinishing()) {
            // no resolution passed back and we have a handle to the login window, show google play error dlg

            // if we've successfully found error dialog
            Dialog errorDialog =
                    GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), loginActivity, 1);

            // The error dialog uses request code 1, which onActivityResult ignores, so closing it
            // reports nothing.
            if (errorDialog != null)
                errorDialog.show();

            if(loginListener != null)
                loginListener.onFailure();
        }
    }

    private static final int RESOLUTION_INTENT_ID = 1002;
    private static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1003;

    /**
     * Must be forwarded from the hosting activity's onActivityResult, or the login flow never
     * finishes.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intentData) {
        switch (requestCode) {
            case RESOLUTION_INTENT_ID:
            case REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR:
                resolving = false;
                // Skips a second connect while one is already running or done; cancel or that
                // state reports failure.
                if (responseCode == Activity.RESULT_OK && !isGooglePlusConnected() && !apiClient.isConnecting()) {
                    connect(loginListener, true);
                } else {
                    if (loginListener != null) {
                        loginListener.onFailure();
                    }
                }

                break;
            default:
                break;
        }

    }

    /**
     * Blocking network call, so it must not run on the main thread; returns null and clears
     * googleToken on any failure.
     */
    public String fetchGooglePlusToken(Context context, Activity activity)
    {
        String token = null;

        if (!isGooglePlusConnected()) {
            // Reported, not thrown; the caller gets null.
            BaseApplication.getInstance().caughtException(new IllegalStateException("GOOGLE_PLUS_NOT_CONNECTED_SIGN_IN"));
        } else {
            try {
                //request token with usual scopes
                token = GoogleAuthUtil.getToken(context, Plus.AccountApi.getAccountName(apiClient),
                        String.format("oauth2:%s", TextUtils.join(" ", scopes)));
            } catch (IOException e) {
                apiClient.disconnect();
                if (loginListener != null) {
                    loginListener.onFailure();
                }
            } catch (UserRecoverableAuthException e) {
                apiClient.disconnect();
                // The consent screen returns through onActivityResult with this code, which then
                // reconnects with login requested.
                activity.startActivityForResult(e.getIntent(), REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);

                // The user will then denote consent for this app to access there Google Services
                // and control will return to onActivityResult.
            } catch (GoogleAuthException e) {
                // Any other auth error fails the login.
                apiClient.disconnect();
                if (loginListener != null) {
                    loginListener.onFailure();
                }
            }
        }

        // Overwritten even on failure, so a stale token is never left behind.
        googleToken = token;
        return googleToken;
    }

    /**
     * Check if google plus is connected
     * @return true if connected
     */
    public boolean isGooglePlusConnected()
    {
        return apiClient != null && apiClient.isConnected();
    }

    @Override
    public void onConnected(Bundle bundle)
    {
        // Clearing the flag here keeps a later failure with a resolution from opening UI without a
        // new click.
        loginRequested = false;

        if(loginListener != null) {
            loginListener.onSuccess();
        }
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        if(loginListener != null) {
            loginListener.onFailure();
        }
    }

    /**
     * Loads the signed-in player's Play Games achievements; nothing is asked while not connected.
     */
    public void fetchAchievements(ResultCallback<Achievements.LoadAchievementsResult> callback)
    {
        if(isGooglePlusConnected()) {
            Games.Achievements.load(apiClient, false).setResultCallback(callback);
        }
    }

    /**
     * Unlocks on Play Games when the feature is on and the given client is connected.
     */
    public void unlockAchievement(String achievementId, boolean enabled, GoogleApiClient client)
    {
        if(enabled && client != null && client.isConnected()) {
            Games.Achievements.unlock(client, achievementId);
        }
    }

    public void incrementAchievement(String achievementId, int steps, boolean enabled, GoogleApiClient client)
    {
        if(enabled && client != null && client.isConnected()) {
            Games.Achievements.increment(client, achievementId, steps);
        }
    }

    /**
     * Connects the given client unless a connection resolution is still in progress.
     */
    public void gameServicesConnect(GoogleApiClient client)
    {
        if(!resolving){
            client.connect();
        }
    }

    /**
     * Retrieve the currently logged in user
     * @return A Person object with details for the current person
     */
    public Person getCurrentPerson()
    {
        return isGooglePlusConnected() ?  Plus.PeopleApi.getCurrentPerson(getApiClient()) : null;
    }
}
