package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import java.util.ArrayList;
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

/** The inventory's JavaScript opens the tiles info dialog with the text it passes, over the screen on top (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNInventoryBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNInventoryBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptOpensTheTilesInfoDialog() {
        SignedInUser.signIn();
        // Built only so that an activity is on top for the dialog to attach to; the reference
        // isn't kept.
        Robolectric.buildActivity(W3TutorialActivity.class).setup();
        RNInventoryBridge inventory = new RNInventoryBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // The test checks only the first string, the title, in the shown dialog.
        inventory.openInfoDialog("Custom tiles", "Tiles you own", "common_dialog_rewards");
        // The dialog is shown only after the main looper runs.
        ShadowLooper.idleMainLooper();

        // getLatestDialog is the dialog most recently shown, so no other dialog may appear between
        // the call and this read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // The search runs over the dialog's whole view tree, and any view whose text holds "Custom
        // tiles" counts.
        dialog.getWindow().getDecorView().findViewsWithText(found, "Custom tiles", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
