package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * JavaScript's sounds: it registers the app's sound assets by name and plays them by name; a name it
 * never registered is refused (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNSoundBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNSoundBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /** Keeps what JavaScript's promise was settled with: the value, or "rejected:" and the code. */
    static final class Outcome implements Promise {
        /**
         * Counted down on the first settle only. A later settle still overwrites value, but the
         * count stays at zero.
         */
        final CountDownLatch settled = new CountDownLatch(1);
        Object value;
        private void settle(Object o) { value = o; settled.countDown(); }
        @Override public void resolve(Object v) { settle(v); }
        @Override public void reject(String code, String message) { settle("rejected:" + code); }
        @Override public void reject(String code, Throwable t) { settle("rejected:" + code); }
        @Override public void reject(String code, String message, Throwable t) { settle("rejected:" + code); }
        /**
         * The Throwable-only reject has no code, so it leaves a bare "rejected".
         */
        @Override public void reject(Throwable t) { settle("rejected"); }

        /**
         * Idles the main looper between short waits, because the bridge may settle on it. There
         * are at most 600 rounds of 50 ms, about 30 s, and the result is null if the promise never
         * settles.
         */
        Object await() throws InterruptedException {
            for (int i = 0; i < 600 && settled.getCount() > 0; i++) {
                ShadowLooper.idleMainLooper();
                settled.await(50, TimeUnit.MILLISECONDS);
            }
            return value;
        }
    }

    @Test
    public void javaScriptPlaysTheSoundsItRegistered() throws Exception {
        RNSoundBridge bridge = new RNSoundBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        bridge.registerSounds(Arguments.fromList(List.of("nudge_button", "Lightbulb_02")));

        Object played = null;
        // Registration runs on a background thread: JavaScript's play is refused until it is done.
        for (int i = 0; i < 300 && !(played instanceof Integer); i++) {
            // There are 100 ms between tries, and up to 300 tries. Each refused play is a
            // rejection string, so the loop goes on until play resolves with an Integer.
            if (i > 0) Thread.sleep(100);
            Outcome playing = new Outcome();
            bridge.playSound("Lightbulb_02", playing);
            played = playing.await();
        }
        // The value is compared as it stands: it is the Integer that the first accepted play
        // resolved with.
        assertEquals(100001, played);

        Outcome unknown = new Outcome();
        bridge.playSound("never_registered", unknown);
        // A name never passed to registerSounds is rejected with the code E_UNREGISTERED_SOUND
        // rather than resolved.
        assertEquals("rejected:E_UNREGISTERED_SOUND", unknown.await());
    }
}
