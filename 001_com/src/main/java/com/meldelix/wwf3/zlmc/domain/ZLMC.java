/*
 * Process-wide entry point that must be initialised once with a context, an app id and an
 * authority suffix before most calls. init validates its arguments, stores the app id, opens a
 * private preferences file, and sets up the authority suffix and the profiles controller. Only
 * after all that does it mark itself initialised. getAppId and setAuthContext throw
 * IllegalStateException until then, and init throws if it is called a second time.
 */
package com.meldelix.wwf3.zlmc.domain;
import com.meldelix.words2.zlmc.domain.AuthContext;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZlmcSessionManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.CommonUtils;

/*
 * ZLMC class is the main point of entry to which the user can call functions to access various ZLMC
 * features.
 */
public class ZLMC {
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    public volatile static ZLMC instance;


    public String appId;

    public SharedPreferences sharedPreferences = null;

    public boolean initialized = false;


    /**
     * The unsynchronised first check avoids locking once the instance exists. The second check,
     * inside the lock, stops two threads from each creating one.
     */
    public static ZLMC getInstance() {
        if (instance == null) {
            synchronized (ZLMC.class) {
                if (instance == null) {
                    instance = new ZLMC();
                }
            }
        }
        return instance;
    }

    public String getAppId() {
        if (!initialized) {
            throw new IllegalStateException("ZLMC has not been initialized!");
        }
        return appId;
    }

    /**
     * Non-null only after init has reached its preferences step. Before that it throws
     * IllegalStateException.
     */
    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            throw new IllegalStateException(CommonUtils.appendSimpleClassName(SharedPreferences.class, new StringBuilder(), " has not been initialized yet"));
        }
        return sharedPreferences;
    }

    /**
     * The checks run in a fixed order: context, then app id, then repeat init. A repeat call
     * throws even when its arguments are valid. initialized is set last, so if the dependency
     * setup throws, the object stays uninitialised even though appId and the preferences are
     * already assigned.
     */
    public void init(@NonNull Context context,
                     @NonNull String appId,
                     @NonNull String authoritySuffix) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null!");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("AppId must not be null or empty!");
        }
        if (initialized) {
            throw new IllegalStateException("ZLMC has been initialized!");
        }

        this.appId = appId;
        // The file "zlmc_shared_preferences" is opened in MODE_PRIVATE. It is separate from the
        // "ZLMCManager" file that the token manager uses.
        sharedPreferences = context.getSharedPreferences("zlmc_shared_preferences", Context.MODE_PRIVATE);
        initializeDependencies(context, authoritySuffix);

        initialized = true;
    }

    public void initializeDependencies(Context context, String authoritySuffix) {
        // The authority suffix is set before the profiles controller is initialised.
        DefsUtil.setAuthoritySuffix(authoritySuffix);
        ProfilesController.initializeInstance(context);
    }

    public boolean isInitialized() { return initialized; }

    public boolean setAuthContext(AuthContext authContext) {
        if (!initialized) {
            throw new IllegalStateException("ZLMC has not been initialized!");
        }

        // The boolean result comes from the session manager and is returned unchanged.
        return ZlmcSessionManager.getInstance().setAuthContext(authContext);
    }
}
