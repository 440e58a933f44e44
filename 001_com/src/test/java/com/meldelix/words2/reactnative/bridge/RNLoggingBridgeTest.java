package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLog;

/** A JavaScript error is logged and handed to the app's exception logger with its message (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.bridge.RNLoggingBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNLoggingBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aJavaScriptErrorReachesTheLogAndTheExceptionLogger() {
        // The bridge is built on a bare application context, with nothing signed in.
        new RNLoggingBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .reportError("TypeError: undefined is not a function", true);

        // The JavaScript message must be logged verbatim under the "ReactNative" tag.
        assertTrue(ShadowLog.getLogsForTag("ReactNative").stream()
                .anyMatch(log -> log.msg.equals("TypeError: undefined is not a function")));
        // The exception logger's entry, under "Caught Exception", must carry a throwable whose
        // message is the JavaScript text. An entry without a throwable doesn't count.
        assertTrue(ShadowLog.getLogsForTag("Caught Exception").stream()
                .anyMatch(log -> log.throwable != null && "TypeError: undefined is not a function".equals(log.throwable.getMessage())));
    }
}
