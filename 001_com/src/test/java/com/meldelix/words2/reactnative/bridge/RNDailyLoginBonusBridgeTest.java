package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The daily login bonus claim that JavaScript reports is granted: its bonus coins land in the coin balance (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNDailyLoginBonusBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNDailyLoginBonusBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theClaimedBonusCoinsAreGranted() {
        SignedInUser.signIn();
        InventoryManager inventory = Words3Application.getInstance().getWords3DxComponent().provideInventoryManager();
        // Reads the balance before the claim, so coins already granted at sign-in don't upset the
        // check.
        long coins = inventory.getInventoryItem(InventoryItemType.COIN).quantity();
        RNDailyLoginBonusBridge bonus = new RNDailyLoginBonusBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // One claim entry: the DAILY_LOGIN_BONUS_COIN key with quantity 25.
        bonus.setClaimResult(Arguments.fromList(List.of(
                Map.of("product_identifier", InventoryItemType.DAILY_LOGIN_BONUS_COIN.getKey(), "quantity", 25))));

        // No looper is idled, so the grant must already show when setClaimResult returns; a
        // balance of 100 must read 125.
        assertEquals(coins + 25, inventory.getInventoryItem(InventoryItemType.COIN).quantity());
    }
}
