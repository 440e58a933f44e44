package com.meldelix.words2.reactnative.bridge;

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
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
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
 * dialog over the game list and takes it down once the claim settles (the claim's outcome, rewards
 * or error, rests on the game server's packages and answer). Own sandbox: tests.md.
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    private static boolean loadingShown(boolean stillShowing) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialogView && (!stillShowing || dialog.isShowing())) return true;
        }
        return false;
    }

    @Test
    public void javaScriptClaimsAllMysteryBoxesBehindTheLoadingDialog() throws Exception {
        SignedInUser.signIn();
        Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        WritableMap fetched = Arguments.createMap();
        fetched.putArray("claimable_items", Arguments.fromList(List.of(Map.of("id", 5, "data",
                Map.of("product_id", 1, "package_identifier", "mystery_box_package", "claim_type", "mystery_box")))));
        fetched.putMap("inventory_items", Arguments.createMap());
        new RNInventoryBridge(context).onFetchInventory(fetched);
        waitFor(() -> Words3Application.getInstance().getWords3DxComponent().provideMysteryBoxManager()
                .getMysteryBoxes().containsKey(5L));

        new RNMysteryBoxBridge(context).claimAllMysteryBoxes();
        waitFor(() -> loadingShown(false) && !loadingShown(true));

        assertTrue(loadingShown(false));
        assertFalse(loadingShown(true));
    }
}
