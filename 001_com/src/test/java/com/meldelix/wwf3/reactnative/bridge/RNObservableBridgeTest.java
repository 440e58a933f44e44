package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.reactnative.RNObservableString;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs on the manifest's Application (as the start's tests do), whose component injects the
 * observable manager. The Application boots once per sandbox (its database opens once), so this
 * class has one test and its own sandbox (this package instrumented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNObservableBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptSetsANativeObservableAndReadsItBack() {
        RNObservableBridge bridge = new RNObservableBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The observable is made natively under "test.greeting" with "hello", and JavaScript then
        // writes to it by that key.
        RNObservableString observable = new RNObservableString("test.greeting", "hello", false);
        // Idled before the bridge writes, so anything the observable queued on the main looper has
        // already run.
        shadowOf(Looper.getMainLooper()).idle();

        // The value comes first and the key second. Swapping them would write under the key
        // "bonjour".
        bridge.setString("bonjour", "test.greeting");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bonjour", observable.get());

        // This promise keeps whatever the bridge resolves with, so the read goes through the same
        // key the write used.
        RNAppLoadIdTest.ResolvedPromise promise = new RNAppLoadIdTest.ResolvedPromise();
        bridge.get("test.greeting", promise);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bonjour", promise.value);
    }
}
