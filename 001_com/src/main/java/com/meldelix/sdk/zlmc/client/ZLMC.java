package com.meldelix.sdk.zlmc.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.managers.IZLMCExceptionsManager;
import com.meldelix.sdk.zlmc.profiles.DefsUtil;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.service.ZlmcSessionManager;

/**
 * Entry point of the profiles SDK: set up once with the app id, the DAPI server and the
 * environment, then handed the player's auth context.
 */
public class ZLMC {

    private static final String TAG = "ZLMC";

    /** The server environment the SDK talks to. */
    public enum Environment {
        PRODUCTION,
        STAGING
    }

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ZLMC instance;

    private String appId;
    private String dapiServerUrl;
    /**
     * The default only until init, which replaces it even with null.
     */
    private Environment environment = Environment.PRODUCTION;
    private SharedPreferences sharedPreferences;
    private boolean initialized;

    /** Caught exceptions are logged. */
    private final IZLMCExceptionsManager exceptionsManager = new IZLMCExceptionsManager() {
        @Override
        public void handleCaughtException(Throwable exception) {
            Log.w(TAG, "Caught exception", exception);
        }
    };

    public static ZLMC getInstance() {
        // Unlocked fast path; the second check inside the lock keeps two threads from each
        // creating an instance.
        if (instance == null) {
            synchronized (ZLMC.class) {
                if (instance == null) {
                    instance = new ZLMC();
                }
            }
        }
        return instance;
    }

    /**
     * May succeed only once.
     */
    public void init(Context context, String appId, String dapiServerUrl, String authoritySuffix, Environment environment) {
        // Arguments are checked before the state, so bad arguments throw IllegalArgumentException
        // even after init.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null!");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("AppId must not be null or empty!");
        }
        // initialized is set last, so a call that throws partway leaves it false and init can be
        // called again.
        if (initialized) {
            throw new IllegalStateException("ZLMC has been initialized!");
        }
        this.appId = appId;
        this.dapiServerUrl = dapiServerUrl;
        this.environment = environment;
        // Private to the app; the same file name always gives the same preferences.
        sharedPreferences = context.getSharedPreferences("zlmc_shared_preferences", Context.MODE_PRIVATE);
        DefsUtil.setAuthoritySuffix(authoritySuffix);
        ProfilesController.initializeInstance(context);
        initialized = true;
    }

    public String getAppId() {
        return appId;
    }

    public String getDapiServerUrl() {
        return dapiServerUrl;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /** Notes a profile-screen event in the log (the profile screens' tracking hook). */
    public void logEvent() {
        Log.d(ZLMC.class.getSimpleName(), "profile event");
    }

    /** Notes that a profile screen changed step. */
    public void logScreenChange() {
        Log.d(ZLMC.class.getSimpleName(), "profile screen change");
    }

    public IZLMCExceptionsManager getExceptionsManager() {
        return exceptionsManager;
    }

    public boolean setAuthContext(AuthContext authContext) {
        if (!initialized) {
            // Calling before init throws; afterwards the result is whatever the session manager
            // returns.
            throw new IllegalStateException("ZLMC has not been initialized!");
        }
        return ZlmcSessionManager.getInstance().setAuthContext(authContext);
    }

    /** Opens a profile screen for the player, with the caller's extras. */
    public void startProfilesFragmentActivity(Activity activity, Bundle extras, Class<? extends Activity> activityClass,
                                              String zid, SocialUtil.SNID snid, boolean forResult) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // ZID and SNID are put after the caller's extras, so they replace extras of the same name.
        intent.putExtra("ZID", zid);
        // The SNID extra is the enum's string, or null when none is given.
        intent.putExtra("SNID", snid != null ? snid.toString() : null);
        if (forResult) {
            // Request code 0 is what the activity's onActivityResult receives.
            activity.startActivityForResult(intent, 0);
        } else {
            activity.startActivity(intent);
        }
    }
}
