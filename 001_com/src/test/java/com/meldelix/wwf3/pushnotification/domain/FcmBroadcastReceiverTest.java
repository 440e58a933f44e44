package com.meldelix.wwf3.pushnotification.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.wwf3.WFApplication;
import org.robolectric.Robolectric;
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

/** The push service: a new push token from the push SDK is kept as the app's registration id (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.pushnotification.domain.FcmBroadcastReceiver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class FcmBroadcastReceiverTest {

    // The server starts once before this class's only test and stops after it.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aNewPushTokenBecomesTheRegistrationId() {
        // Built through Robolectric so that onCreate runs before the token arrives, as it would on
        // a device.
        FcmBroadcastReceiver service = Robolectric.buildService(FcmBroadcastReceiver.class).create().get();

        service.onNewToken("push-token-1");

        // The token is read back from the application's push manager, not from the service, so the
        // test shows where the service stores it.
        assertEquals("push-token-1", WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId());
    }
}
