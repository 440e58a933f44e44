package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertFalse;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A real-money purchase, as the store's purchase dialog starts it through the economy manager: the
 * game's server takes the risk check, then the billing stand-in gets the purchase and answers that
 * nothing was paid (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.economy.domain.EconomyManagerTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class EconomyManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aRealMoneyPurchaseReachesBillingAndIsNotPaid() {
        SignedInUser.signIn();
        Robolectric.buildActivity(W3TutorialActivity.class).setup();
        // Built by hand with a price and a store id rather than read from the catalogue, so no
        // cache has to be warmed first.
        Package coins = new Package("Pile of coins", "coins_pile", 0, false, false, InventoryItemType.COIN, 0, null,
                null, null, 1, "com.example.coins_pile", "1.99", new ArrayList<>());

        // startPurchase passes the server's risk check before billing; first() blocks for its
        // single answer for up to 30 seconds.
        Boolean paid = Words3Application.getInstance().getWords3DxComponent().provideEconomyManager()
                .startPurchase(coins).timeout(30, TimeUnit.SECONDS).toBlocking().first();

        // False means billing got the purchase and reported that nothing was paid; a timeout fails
        // the test with an error instead.
        assertFalse(paid);
    }
}
