/*
 * Reads a boolean from the app's default shared preferences and applies it to the Facebook ad
 * SDK's test-mode setting, logging which state was set.
 */
package com.mopub;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.meldelix.sdk.mobileads.util.AdLog;

public class FacebookZADEUtils {

    private static final String LOG_TAG = "FacebookZADEUtils";
    private static final String ZADE_DEMO_TEST_MODE = "zade_demo_test_mode";
    public static void toggleTestMode(Context context) {
        // A missing key reads as false, so test mode is turned off unless the preference is stored
        // as true. The setting only changes when this method is called again.
        boolean testModeEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ZADE_DEMO_TEST_MODE, false);
        if (testModeEnabled) {
            AdInternalSettings.setTestMode(true);
            AdLog.d(LOG_TAG, "Facebook Test Mode is enabled.");
        } else {
            AdInternalSettings.setTestMode(false);
            AdLog.d(LOG_TAG, "Facebook Test Mode is disabled.");
        }
    }

    public static void exceptionIfInDebugAndMoPubLocationNotDisabled() {
    }

}
