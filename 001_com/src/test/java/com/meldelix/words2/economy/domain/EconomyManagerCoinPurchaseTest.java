package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.inventory.data.InsufficientInventoryException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Packages bought with coins, as the store's purchase dialog buys them through the economy manager, from the
 * catalogue that the game's server serves: the coins of the store's start grant pay for one (the server reads the
 * encrypted purchase, confirms that package and answers the balance less its cost); one above that balance ends in
 * the code's own insufficient-coins error (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.economy.domain.EconomyManagerCoinPurchaseTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class EconomyManagerCoinPurchaseTest {

    // Every call in the test (sign-up, grant, cache load, purchases) goes to this server, so it is
    // started once before the class runs.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aCoinPurchaseComesBackConfirmedAndTakesItsCost() throws Exception {
        SignedInUser.signUp("ann@example.org", "wordsmith_ann");
        EconomyManager economy = Words3Application.getInstance().getWords3DxComponent().provideEconomyManager();
        InventoryManager inventory = Words3Application.getInstance().getWords3DxComponent().provideInventoryManager();
        // The start grant supplies the coins that pay for the purchase; the assertion requires a
        // 300-coin product among what was granted.
        List<Product> granted = economy.grantPackage(EconomyManager.STORE_FTUE_FLAG,
                Words3Application.getInstance().getUserCenter().getUserId(), null).toList()
                .timeout(30, TimeUnit.SECONDS).toBlocking().first();
        assertTrue(granted.stream().anyMatch(product -> "coin".equals(product.productType()) && product.quantity() == 300));
        // The app's JavaScript holds the coin balance that the client's check reads, and pushes it to native.
        RNObservableBridge javaScript = new RNObservableBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The client's coin check reads the balance that JavaScript pushed, not the inventory, so
        // it is set to the granted 300 first. Idling the main looper delivers the push.
        javaScript.setInteger(300, "inventory.coinBalance");
        ShadowLooper.idleMainLooper();
        // As the main screen does after login: the economy's start warms the package cache, which the store then reads.
        economy.initialize();
        // The store reads packages from the cache that initialize fills in the background. Waiting
        // for two known ids keeps the lookups below from running against an empty cache.
        SignedInUser.waitFor(() -> economy.getPackageFromCache("hindsight_3") != null
                && economy.getPackageFromCache("hindsight_10") != null);
        Package small = economy.getAllPackages().filter(p -> p.coinCost() == 100)
                .timeout(30, TimeUnit.SECONDS).toBlocking().first();
        Package large = economy.getAllPackages().filter(p -> p.coinCost() == 250)
                .timeout(30, TimeUnit.SECONDS).toBlocking().first();

        // The purchase answers the same Package instance it was given; 300 coins less the 100-coin
        // cost leaves 200.
        assertSame(small, economy.purchasePackage(small).timeout(30, TimeUnit.SECONDS).toBlocking().first());
        long balance = inventory.getInventoryItem(InventoryItemType.COIN).quantity();
        assertEquals(200, balance);

        // The pushed balance drops to 200 as well, so the 250-coin package is checked against 200
        // and refused, since 250 > 200.
        javaScript.setInteger((int) balance, "inventory.coinBalance");
        ShadowLooper.idleMainLooper();
        Throwable refused = null;
        try {
            economy.purchasePackage(large).timeout(30, TimeUnit.SECONDS).toBlocking().first();
        } catch (RuntimeException e) {
            // The blocking call may rethrow the error wrapped in a RuntimeException; the cause,
            // when there is one, is the error checked.
            refused = e.getCause() != null ? e.getCause() : e;
        }
        // The message shows what was caught, or "null" when the purchase went through.
        assertTrue(String.valueOf(refused), refused instanceof InsufficientInventoryException);
    }
}
