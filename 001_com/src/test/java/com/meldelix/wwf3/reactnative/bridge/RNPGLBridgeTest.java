package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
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

/** The personal goals' JavaScript gets its optimization flags from the native config (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNPGLBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNPGLBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptGetsTheOptimizationFlags() {
        RNPGLBridge pgl = new RNPGLBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        RNAppLoadIdTest.ResolvedPromise optimization = new RNAppLoadIdTest.ResolvedPromise();

        // The promise settles only after the main looper is idled.
        pgl.getOptimization(optimization);
        shadowOf(Looper.getMainLooper()).idle();

        // The resolved value must be a ReadableMap, or the cast throws. Only the keys' presence is
        // checked, because their values follow the native config.
        ReadableMap flags = (ReadableMap) optimization.value;
        assertTrue(flags.hasKey("isEnabled"));
        assertTrue(flags.hasKey("gbReminderTooltipFeature"));
    }
}
