package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import com.facebook.react.bridge.ReactApplicationContext;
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
import org.robolectric.shadows.ShadowAlarmManager;

/** JavaScript schedules the solo series' bot-available notification after its delay, and cancels it (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNSoloChallengeBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void javaScriptSchedulesAndCancelsTheBotAvailableNotification() {
        Context app = RuntimeEnvironment.getApplication();
        RNSoloChallengeBridge bridge = new RNSoloChallengeBridge(new ReactApplicationContext(app));
        // The time is taken before scheduling, so the measured delay includes the time the call
        // itself takes.
        long before = System.currentTimeMillis();

        // The first argument is the delay in milliseconds. 60000.0 should put the alarm about 60 s
        // after before, and the fourth argument is the text carried as "msg".
        bridge.scheduleBotAvailableNotif(60000.0, 7.0, "Bot ready", "Play the next bot", 1.0e12);

        ShadowAlarmManager.ScheduledAlarm alarm = botAlarm(app);
        // The delay is the trigger time minus before. For example, a trigger at before + 60012
        // gives 60012, which is within 60000 ± 5000.
        long delay = alarm.getTriggerAtMs() - before;
        assertEquals(60000.0, delay, 5000.0);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalNotificationReceiver.class.getName(), fired.getComponent().getClassName());
        // The "msg" extra carries the body, "Play the next bot", not the title "Bot ready".
        assertEquals("Play the next bot", fired.getStringExtra("msg"));

        bridge.cancelBotAvailableNotif();
        // After cancelling, no alarm with request code 5000 is left.
        assertNull(botAlarm(app));
    }

    // Finds the alarm by its PendingIntent request code, 5000. It returns null when there is none,
    // which is what the cancel step expects.
    private static ShadowAlarmManager.ScheduledAlarm botAlarm(Context app) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == 5000) {
                return alarm;
            }
        }
        return null;
    }
}
