package com.meldelix.wwf3.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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

/**
 * Runs on the manifest's Application (as the start's tests do): the receiver reads its component
 * and activity manager. The Application boots once per sandbox, so this class has one test and its
 * own sandbox (this package instrumented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.RNLocalNotificationReceiver"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNLocalNotificationReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void anAlarmFromJavaScriptPostsItsNotificationOpeningTheGameList() {
        Context context = RuntimeEnvironment.getApplication();
        // This two-argument builder takes a channel id and exists only from API 26 on.
        Notification notification = new Notification.Builder(context, "default").setContentTitle("Your move").build();
        // The notification, its id and its tag go in as extras, the way the alarm would deliver
        // them.
        Intent alarm = new Intent(context, RNLocalNotificationReceiver.class)
                .putExtra("notification", notification).putExtra("notificationId", 7).putExtra("tag", "game-12");

        new RNLocalNotificationReceiver().onReceive(context, alarm);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup needs both tag "game-12" and id 7. A post without the tag or under another id
        // returns null here.
        Notification shown = shadowOf(manager).getNotification("game-12", 7);
        assertNotNull(shown);
        // getSavedIntent gives the intent wrapped by the notification's PendingIntent.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        // The expected class comes from the activity manager's mapping for GameList, so the test
        // follows whichever activity that is.
        assertEquals(com.meldelix.wwf3.Words2Application.getInstance().getActivityManager()
                .getActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.GameList).getName(),
                opens.getComponent().getClassName());
        // Without this extra, the launch would not be marked as coming from a JavaScript local
        // notification.
        assertTrue(opens.getBooleanExtra("is_rn_local_intent", false));
    }
}
