package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesActivity;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The badge case's JavaScript opens the solo series ladder from the screen on top (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNBadgesBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNBadgesBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptOpensTheSoloSeriesLadder() {
        // Sign-in comes before the screen and the bridge are built, so both start with a signed-in
        // user.
        SignedInUser.signIn();
        // This screen is the one on top; the ladder's start is read from it afterwards, so it must
        // exist before the bridge call.
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        RNBadgesBridge badges = new RNBadgesBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        badges.showSoloSeriesLadder();
        // The start is expected only after the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(onTop).getNextStartedActivity();
        assertEquals(W3SoloSeriesActivity.class.getName(), next.getComponent().getClassName());
    }
}
