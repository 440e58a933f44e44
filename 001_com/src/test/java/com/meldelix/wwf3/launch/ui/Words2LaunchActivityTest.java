/*
 * Checks that a signed-in user goes from the launcher to the game list, first from a launcher
 * intent and then from a link of the app's scheme with no host. Each test first signs the user in
 * through RNAuthBridge and sets a session cookie in WFCookieJar, then runs the looper so that work
 * settles. Next, it builds Words3LaunchActivity and polls the shadow for the next started
 * activity. The assertions then read that intent's target class and flags.
 */
package com.meldelix.wwf3.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launch screen (the launcher, Words3LaunchActivity, runs Words2LaunchActivity's flow) sends a
 * signed-in user straight on to the game list, in a new cleared task, and finishes (own sandbox:
 * tests.md). StartTest covers the first-run user's way to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.launch.ui.Words2LaunchActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2LaunchActivityTest {

    // Runs once before the class's tests; stopServer below runs once after the last one.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aSignedInUserGoesFromTheLaunchScreenToTheGameList() throws Exception {
        // The bridge needs a React context, here built on the Robolectric application.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Logs in user 42 with the values the JavaScript side would pass; AnyOutcome takes
        // whatever result comes back.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // The servers' session cookie, as the network layer stores it from a response's Set-Cookie.
        WFCookieJar.setCookie("gwf_session=s42");
        // Runs work the login posted to the main looper, so the user is fully signed in before the
        // launcher starts.
        ShadowLooper.idleMainLooper();

        // Builds the intent a home screen sends when the app icon is tapped.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Words3LaunchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity launcher = Robolectric.buildActivity(Words3LaunchActivity.class, main).setup().get();
        Intent next = null;
        // Polls for at most 300 rounds, each giving the looper 100 ms and then sleeping 100 ms if
        // nothing started, about 60 seconds in all; the loop ends on the first started activity.
        for (int wait = 0; wait < 300 && next == null; wait++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                // The real sleep gives work on other threads time to post back to the main looper.
                Thread.sleep(100);
            }
        }

        assertNotNull("the launch screen hands a signed-in user on", next);
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, by masking the flags: nonzero means it is set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The launcher has to finish itself after handing on, or it would stay behind the game
        // list.
        assertTrue(launcher.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "com.meldelix.wwf3.deeplink")
    public void aLinkWithoutAHostOpensTheAppOnTheGameList() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // Same session cookie as in the first test, since each test signs in on its own.
        WFCookieJar.setCookie("gwf_session=s42");
        ShadowLooper.idleMainLooper();

        // The user taps a link of the app's scheme that names no host.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("wordsapp:/game?wf_action=game"))
                .setClass(RuntimeEnvironment.getApplication(), Words3LaunchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity launcher = Robolectric.buildActivity(Words3LaunchActivity.class, view).setup().get();
        Intent next = null;
        for (int wait = 0; wait < 300 && next == null; wait++) {
            // Same polling as the first test: up to 300 rounds of 100 ms looper time and 100 ms
            // sleep.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }

        assertNotNull("the app opens on a link without a host", next);
        // Only the target is checked here; the flags and finishing are covered by the first test.
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
    }
}
