/*
 * Checks that an owed paid Hindsight is cleared once the IAP manager validates inventory with its
 * economy started. A new user signs up, and the test waits until Words2IAPManager reports the
 * economy initialized. It then places a catalog holding a free spend item in the economy's
 * in-memory cache and records a debt of 1 in the user's preferences. Finally it calls
 * validateInventoryItems and expects the debt to be 0. The catalog and the debt are set only after
 * initialization, so validation runs against a started economy.
 */
package com.meldelix.words2.managers;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Hindsights used while the old economy was not up are owed as debt; once it has started, the debt is spent
 * through the catalog's spend item, which the servers' stand-in does not serve and the test puts in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.managers.Words2IAPManagerTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2IAPManagerTest {

    // Runs once before the class's test; the @AfterClass method stops the server again.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void owedHindsightsAreSpentOnceTheEconomyHasStarted() throws Exception {
        SignedInUser.signUp("ann@example.org", "wordsmith_ann");
        Words2IAPManager iapManager = Words2IAPManager.getInstance();
        // Blocks until isMecoInitialized returns true, so everything below happens after the
        // economy has started.
        waitFor(iapManager::isMecoInitialized);
        // Replaces the cached catalog with one category, hindsight, and one item. That item's SKU
        // and item code are both spend_hindsight, its stereotype is spend and it is free.
        LocalStorage.getInstance().getInMemoryCache().setCatalog(new Catalog(new JSONObject(
                "{\"categories\":[{\"category_code\":\"hindsight\",\"name\":\"Hindsight\"}],\"original_items\":[{\"processor_sku\":"
                + "\"spend_hindsight\",\"item_code\":\"spend_hindsight\",\"name\":\"Spend hindsight\",\"category_code\":"
                + "\"hindsight\",\"stereotype\":\"spend\",\"free\":true}]}")));
        Words2UserPreferences preferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // Starting from 1 means a single spend brings the debt to the expected 0.
        preferences.setIAPDebt(Words2MecoGood.HINDSIGHT_PAID, 1);

        // The assertion follows directly with no wait and no looper drain, so the debt must
        // already be cleared when this call returns.
        iapManager.validateInventoryItems();

        assertEquals(0, preferences.getIAPDebt(Words2MecoGood.HINDSIGHT_PAID));
    }
}
