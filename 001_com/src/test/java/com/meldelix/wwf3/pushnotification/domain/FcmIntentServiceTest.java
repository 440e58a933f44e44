package com.meldelix.wwf3.pushnotification.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.meldelix.start.SignedInUser;
import org.robolectric.Robolectric;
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

/** The push worker: a game push from the servers is shown as a notification (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.pushnotification.domain.FcmIntentService"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class FcmIntentServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aGamePushIsShownAsANotification() {
        SignedInUser.signIn();
        FcmIntentService service = Robolectric.buildService(FcmIntentService.class).create().get();
        Intent push = new Intent()
                .putExtra("payload", "{\"android\":{\"alert\":\"Ada played QUIZ for 42 points\",\"subject\":\"Your move\"},\"game_id\":\"7\"}")
                .putExtra("collapse_key", "move");

        service.onHandleWork(push);
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Ada played QUIZ for 42 points",
                String.valueOf(shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText()));
    }
}
