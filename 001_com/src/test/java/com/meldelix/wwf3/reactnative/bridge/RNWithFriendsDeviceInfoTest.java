package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JavaScript's device constants on a phone with no advertising id service: not a tablet, no id, the start time (own sandbox: tests.md; the prefix instruments no class, so both sides read the real clock). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfoTest.ownSandbox"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNWithFriendsDeviceInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptReadsThePhonesConstants() {
        // Read before the bridge exists, so an appStartTime below before would mean a start time
        // taken from somewhere other than this clock.
        long before = System.currentTimeMillis();
        Map<String, Object> constants =
                new RNWithFriendsDeviceInfo(new ReactApplicationContext(RuntimeEnvironment.getApplication())).getConstants();

        assertEquals(false, constants.get("isTablet"));
        // With no advertising id, the constant is an empty string, not null.
        assertEquals("", constants.get("advertisingIdentifier"));
        // The value must be a Long, or the cast throws ClassCastException.
        assertTrue((Long) constants.get("appStartTime") >= before);
    }
}
