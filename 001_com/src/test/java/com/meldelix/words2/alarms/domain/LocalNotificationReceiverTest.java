package com.meldelix.words2.alarms.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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

/** The local notification alarm (the D1 reminder the boot receiver sets) posts its message (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.alarms.domain"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class LocalNotificationReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theD1AlarmPostsItsReminder() {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver reads code, id and msg; msg is the text expected back as the notification's
        // content.
        Intent alarm = new Intent(context, LocalNotificationReceiver.class)
                .putExtra("code", 2).putExtra("id", 3000).putExtra("msg", "Your friends are waiting");

        // Calling onReceive directly needs no broadcast delivery; idling then runs whatever the
        // receiver posted.
        new LocalNotificationReceiver().onReceive(context, alarm);
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification: none, or a second post, fails here.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The content text is a CharSequence, so it is turned into a String to compare.
        assertEquals("Your friends are waiting", String.valueOf(shadowOf(posted).getContentText()));
    }
}
