package com.meldelix.words2.economy;

import android.content.Context;

import com.meldelix.sdk.economy.EconomyManager.InstallationSource;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.managers.Words2IAPManager;

/**
 * Eager singleton that configures the economy helper with the store matching the app build.
 */
public class EconomyInitializer {

    private static final EconomyInitializer instance = new EconomyInitializer();

    private EconomyInitializer() {
    }

    public static EconomyInitializer getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        int appId = Words2Application.getInstance().getEconomySkuId();
        // Amazon builds report the Amazon store; every other build reports Google Play.
        EconomyManager.InstallationSource installationSource = Words2Application.getInstance().isAmazon() ? EconomyManager.InstallationSource.AMAZON_APP_STORE :
                EconomyManager.InstallationSource.GOOGLE_PLAY_STORE;
        // The test environment is turned off before initialize so the helper starts against the
        // live setup.
        Words2Application.getInstance().getEconomyManager().getHelper().setUseTestEnvironment(EconomyManager.TestEnvironment.NONE);
        Words2Application.getInstance().getEconomyManager().getHelper().initialize(context,
                Words2IAPManager.getInstance(),
                Words2Constants.ECONOMY_CLIENT_KEY,
                5002535,
                appId,
                installationSource,
                "YOUR_ECONOMY_SECRET");
    }
}
