package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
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

/** JavaScript's practice mode asks for the game's language: the language grid dialog opens over the screen on top (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNPracticeModeBridgeTest {

    // One server serves every test in this class, started before the first and stopped after the
    // last.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void practiceModeOpensTheLanguageGrid() {
        // The language grid is shown over whichever screen is on top, so a signed-in user and a
        // resumed activity come first.
        SignedInUser.signIn();
        Robolectric.buildActivity(W3TutorialActivity.class).setup();
        RNPracticeModeBridge practice = new RNPracticeModeBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        practice.attemptPracticeMode();
        // Runs the main-thread work the call queued, so the latest dialog is the one it opened.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-empty adapter shows the grid offers at least one language, not just that a dialog
        // opened.
        assertTrue(((GridView) dialog.findViewById(R.id.dialog_locale_container)).getAdapter().getCount() > 0);
    }
}
