package com.meldelix.words2.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Runs on the manifest's Application (as the start's tests do): the receiver reads its component.
 * The Application boots once per sandbox, so this class has one test and its own sandbox (this
 * package instrumented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.receivers"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2BootCompletedReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void afterARebootTheSavedD1NotificationIsScheduledAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // 3_600_000 ms is one hour ahead, a future time to restore.
        long at = System.currentTimeMillis() + 3_600_000L;
        // commit writes synchronously, so the receiver sees the value at once; the file and key
        // must match what the receiver reads.
        context.getSharedPreferences("PREF_D1_NOTIF", 0).edit().putLong("TIME_SCHEDULED_ALARM_FOR", at).commit();

        // Called directly, with no broadcast delivery in between.
        new Words2BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        boolean found = false;
        // Other alarms may be set, so all are scanned and matched on the exact saved trigger time.
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() == at) {
                // The pending intent's saved intent tells which receiver fires and with what
                // extras.
                Intent fires = shadowOf(alarm.operation).getSavedIntent();
                assertEquals(LocalNotificationReceiver.class.getName(), fires.getComponent().getClassName());
                // A missing extra would read as the default 0 and fail.
                assertEquals(3000, fires.getIntExtra("id", 0));
                found = true;
            }
        }
        // Stays false if no alarm has exactly the saved time.
        assertTrue("the D1 alarm is set for the saved time", found);
    }
}
