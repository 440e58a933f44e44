package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rewards drawer's JavaScript claims all mystery boxes: the built delegate shows the loading
 * dialog over the game list and takes it down once the claim settles. A box that the servers do not
 * hold for the user is refused and grants nothing; the two boxes granted to the user are claimed
 * together, and what they hold reaches the inventory. Own sandbox: tests.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNMysteryBoxBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    // Polls up to 300 times, 100 ms apart, about 30 seconds. On timeout it returns quietly and
    // leaves the failure to the assertions that follow.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    // With stillShowing false, any loading dialog ever shown counts; with true, only one still on
    // screen.
    private static boolean loadingShown(boolean stillShowing) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialogView && (!stillShowing || dialog.isShowing())) return true;
        }
        return false;
    }

    @Test
    public void javaScriptClaimsAllHeldMysteryBoxesBehindTheLoadingDialog() throws Exception {
        // The React Native host makes its modules when it starts, before the login's experiments come.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        RNMysteryBoxBridge javaScript = new RNMysteryBoxBridge(context);
        SignedInUser.signUp("drawer@example.org", "drawer_opener");
        // The game list screen is started with an explicit intent; the loading dialog is expected
        // over it.
        Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();
        new RNGameListBridge(context).onViewAppear();
        EconomyManager economy = Words3Application.getInstance().getWords3DxComponent().provideEconomyManager();
        InventoryManager inventory = Words3Application.getInstance().getWords3DxComponent().provideInventoryManager();
        MysteryBoxManager boxes = Words3Application.getInstance().getWords3DxComponent().provideMysteryBoxManager();
        // Grants both boxes to the signed-up user, blocking up to 30 seconds for each. A timeout
        // throws and fails the test.
        for (String box : List.of("mystery_box_bronze_02", "mystery_box_gold_06")) {
            economy.grantPackage(box, Words3Application.getInstance().getUserCenter().getUserId(), null)
                    .toList().timeout(30, TimeUnit.SECONDS).toBlocking().first();
        }
        // JavaScript's inventory lists a box that the servers do not hold for this user.
        WritableMap fetched = Arguments.createMap();
        // Box 999 is not one of those granted above; its data names a granted package.
        fetched.putArray("claimable_items", Arguments.fromList(List.of(Map.of("id", 999, "data",
                Map.of("product_id", 1, "package_identifier", "mystery_box_bronze_02", "claim_type", "mystery_box")))));
        fetched.putMap("inventory_items", Arguments.createMap());
        new RNInventoryBridge(context).onFetchInventory(fetched);
        // Box 999 must be registered as unclaimed before the claim, or the refusal would never be
        // exercised.
        waitFor(() -> boxes.getUnclaimedMysteryBoxIds().contains(999L));

        javaScript.claimAllMysteryBoxes();
        // Waits until a loading dialog has been shown and none is still on screen, meaning it came
        // and went.
        waitFor(() -> loadingShown(false) && !loadingShown(true));
        assertTrue(loadingShown(false));
        assertFalse(loadingShown(true));
        // Its claim is refused and grants nothing; the error path fetches the inventory again, with the two held boxes.
        waitFor(() -> boxes.getUnclaimedMysteryBoxIds().size() == 2);
        // After the refetch only the two granted boxes remain unclaimed, and 999 is gone.
        assertFalse(boxes.getUnclaimedMysteryBoxIds().contains(999L));
        // The refused claim grants nothing, so no coins are pending.
        assertEquals(0, pendingCoins());

        javaScript.claimAllMysteryBoxes();
        // The second claim covers both held boxes together.
        waitFor(() -> pendingCoins() > 0);
        // Both boxes' coins land in pending_inventory, 25 + 100 = 125 in total; the exact sum is
        // checked.
        assertEquals(25 + 100, pendingCoins());
        // HINDSIGHT comes to 1 + 3 = 4 in all.
        assertEquals(1 + 3, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
        // lastOrDefault(null) lets an empty refresh pass without throwing. The box list is then
        // read from the refreshed state.
        inventory.refreshInventoryItems().timeout(30, TimeUnit.SECONDS).toBlocking().lastOrDefault(null);
        assertTrue(boxes.getMysteryBoxes().isEmpty());
    }

    private static long pendingCoins() {
        // Pending coins are read from the "pending_inventory" preferences (mode 0, private) under
        // "coin", with 0 when unset.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pending_inventory", 0).getLong("coin", 0);
    }
}
