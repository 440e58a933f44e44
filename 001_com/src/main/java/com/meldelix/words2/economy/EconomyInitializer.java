/*
 * Sets up the economy helper for this app. initialize picks the installation source from whether
 * the app is an Amazon build, turns the test environment off, then passes the helper the IAP
 * manager singleton, a client key read from manifest meta-data, a fixed numeric id, the app's
 * economy SKU id, the source and a secret. The class is an eagerly created singleton that keeps no
 * state between calls.
 */
package com.meldelix.words2.economy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meldelix.sdk.economy.EconomyManager.InstallationSource;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.managers.Words2IAPManager;

public class EconomyInitializer {

    private static final EconomyInitializer instance = new EconomyInitializer();

    private EconomyInitializer() {
    }

    public static EconomyInitializer getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        int appId = Words2Application.getInstance().getEconomySkuId();
        // Only two sources are possible: any build that is not Amazon is reported as the Google
        // Play store.
        InstallationSource installationSource = Words2Application.getInstance().isAmazon() ? InstallationSource.AMAZON_APP_STORE :
                InstallationSource.GOOGLE_PLAY_STORE;
        // Set before initialize runs, so the helper already has the non-test setting while it
        // initializes.
        Words2Application.getInstance().getEconomyManager().getHelper().setUseTestEnvironment(TestEnvironment.NONE);
        Words2Application.getInstance().getEconomyManager().getHelper().initialize(context,
                Words2IAPManager.getInstance(),
                getEconomyClientKeySetting(context),
                5002535,
                appId,
                installationSource,
                "YOUR_ECONOMY_SECRET");
    }

    // The economy client key is a setting of the build, read from the manifest meta-data like the
    // server URL; absent -> null (no key).
    private static final String ECONOMY_CLIENT_KEY_META_DATA = "com.meldelix.words2.ECONOMY_CLIENT_KEY";

    private static String getEconomyClientKeySetting(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the app declares no meta-data at all, and getString gives null
            // when this key is absent, so both cases hand initialize a null key.
            return metaData != null ? metaData.getString(ECONOMY_CLIENT_KEY_META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should find it; if it does not, the helper again
            // gets a null key rather than an exception.
            return null;
        }
    }
}
