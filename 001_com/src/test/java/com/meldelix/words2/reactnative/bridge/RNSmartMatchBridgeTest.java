package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadIdTest;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JavaScript's smart match count follows the games the app has in matching (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNSmartMatchBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptsSmartMatchCountFollowsTheGamesInMatching() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Both bridges share one context; the count is read back through the observable bridge's
        // "smartMatch.count" key.
        RNSmartMatchBridge bridge = new RNSmartMatchBridge(context);
        RNObservableBridge observables = new RNObservableBridge(context);
        SmartMatchManager smartMatch = W2ComponentProvider.get().provideSmartMatchManager();

        // One game id in matching must show as a count of 1, and clearing must bring it back to 0.
        smartMatch.addGameInMatching(7L);
        assertEquals(1, count(observables, 1));

        smartMatch.clearGamesInMatching();
        assertEquals(0, count(observables, 0));
    }

    /** The app's event bus dispatches on its own thread: reads until the count comes or 5 s pass. */
    private static Object count(RNObservableBridge observables, int awaited) throws InterruptedException {
        RNAppLoadIdTest.ResolvedPromise count = new RNAppLoadIdTest.ResolvedPromise();
        // Up to 600 rounds of 50 ms sleep, 30 s in all. Integer.equals fails on any other numeric
        // type, so a count resolved as, say, a Double never matches and the loop runs to its end.
        for (int i = 0; i < 600 && !Integer.valueOf(awaited).equals(count.value); i++) {
            Thread.sleep(50);
            // Idles before the read so queued updates apply, and after it so a reply posted to the
            // main thread lands in count.
            shadowOf(Looper.getMainLooper()).idle();
            observables.get("smartMatch.count", count);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last value read, possibly null, so a failing assert shows what was seen.
        return count.value;
    }
}
