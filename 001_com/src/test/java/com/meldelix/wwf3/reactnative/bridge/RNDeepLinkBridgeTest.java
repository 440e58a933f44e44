package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * JavaScript hands on a deep link's parameters before a user is signed in: the link is kept for after the
 * sign-in, until JavaScript reports it processed (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNDeepLinkBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aDeepLinkBeforeSignInWaitsUntilJavaScriptProcessedIt() {
        RNDeepLinkBridge bridge = new RNDeepLinkBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // fromList wraps the map in a ReadableArray, and getMap(0) gives the ReadableMap that
        // handleParameters takes. The parameters name game 5.
        bridge.handleParameters(Arguments.fromList(List.of(Map.of("wf_action", "game", "wf_game_id", "5"))).getMap(0));
        // The parameters are handled through the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // mDeepLinkManager is read straight from the bridge. Both flags are set: a link is being
        // handled, and its parameters are kept.
        assertTrue(bridge.mDeepLinkManager.handlingDeepLink());
        assertTrue(bridge.mDeepLinkManager.hasDeferredDeepLinkParams());

        // Reporting the link as processed clears both flags at once, with no looper idle.
        bridge.didProcessDeepLink("https://words.example/game/5", true);
        assertFalse(bridge.mDeepLinkManager.handlingDeepLink());
        assertFalse(bridge.mDeepLinkManager.hasDeferredDeepLinkParams());
    }
}
