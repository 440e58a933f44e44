package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The social JavaScript opens the discover settings from the screen on top, and asks for an unknown player's card harmlessly (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNSocialBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNSocialBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptOpensTheDiscoverSettings() {
        SignedInUser.signIn();
        W3TutorialActivity onTop = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        RNSocialBridge social = new RNSocialBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // Player 77 is unknown to the app; this call must not throw before the settings call
        // below.
        social.showDiscoverBrowser(77);
        social.navigateToDiscoverSettings();
        // Runs the queued main-thread work so the settings start is recorded.
        ShadowLooper.idleMainLooper();

        // The start goes through the activity on top, so it is read from that activity.
        assertEquals(Words2UXSettingsActivity.class.getName(), Shadows.shadowOf(onTop).getNextStartedActivity().getComponent().getClassName());
    }
}
