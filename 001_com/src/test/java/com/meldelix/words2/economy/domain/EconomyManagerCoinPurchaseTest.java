package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertSame;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A package bought with coins, as the store's purchase dialog buys it through the economy manager:
 * the game's server reads the encrypted purchase and confirms that package (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.economy.domain.EconomyManagerCoinPurchaseTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class EconomyManagerCoinPurchaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aCoinPurchaseComesBackConfirmed() {
        SignedInUser.signIn();
        Package tiles = new Package("Free tiles", "tiles_free", 0, false, false, InventoryItemType.COIN, 0, null,
                null, null, 1, null, null, new ArrayList<>());

        Package bought = Words3Application.getInstance().getWords3DxComponent().provideEconomyManager()
                .purchasePackage(tiles).toBlocking().first();

        assertSame(tiles, bought);
    }
}
