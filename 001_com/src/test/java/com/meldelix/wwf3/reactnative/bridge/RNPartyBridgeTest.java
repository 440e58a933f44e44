package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The party's JavaScript starts a coop game: the game list opens for a coop game (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNPartyBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNPartyBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptStartsACoopGame() {
        SignedInUser.signIn();
        // The started intent is read through this activity's shadow, so an activity must exist
        // before the bridge navigates.
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        RNPartyBridge party = new RNPartyBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // The coop game is activated before navigating, and the IS_COOP_GAME extra checked below
        // follows that order.
        party.activateCoopGame();
        party.navigateToPartyGame();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(onTop).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so a missing extra fails just as a false one does.
        assertTrue(next.getBooleanExtra("IS_COOP_GAME", false));
    }
}
