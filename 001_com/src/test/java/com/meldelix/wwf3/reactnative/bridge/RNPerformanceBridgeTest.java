package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Promise;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Performance tracking is off unless the optimizations turn it on: JavaScript's request for the cold boot load time is refused (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNPerformanceBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void withPerformanceTrackingOffTheColdBootTimeIsRefused() {
        RNPerformanceBridge bridge = new RNPerformanceBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // A one-element array, because the anonymous promise can only capture an effectively final
        // local. It holds the resolved value or the rejection's message.
        Object[] settled = new Object[1];
        // No looper is idled, so the assertion below holds only if the bridge settles the promise
        // within this call.
        bridge.captureEndColdBootTime(new Promise() {
            @Override public void resolve(Object value) { settled[0] = value; }
            @Override public void reject(String code, String message) { settled[0] = message; }
            // The Throwable overloads keep the throwable's message, so whichever reject the bridge
            // uses can be compared with the same text.
            @Override public void reject(String code, Throwable t) { settled[0] = t.getMessage(); }
            @Override public void reject(String code, String message, Throwable t) { settled[0] = message; }
            @Override public void reject(Throwable t) { settled[0] = t.getMessage(); }
        });

        assertEquals("Load time was not measured", settled[0]);
    }
}
