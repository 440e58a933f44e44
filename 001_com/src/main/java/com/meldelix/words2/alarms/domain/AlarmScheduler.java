/*
 * Static helpers that schedule and cancel broadcasts to LocalNotificationReceiver through
 * AlarmManager. An alarm is identified by the PendingIntent request code together with the
 * receiver intent. Cancelling therefore rebuilds an intent for the same receiver with the same
 * request code. The "code" extra selects the receiver's branch: 0 for word of the day and 2 for
 * the D1 notification. The D1 notification uses the fixed id 3000, and leaderboard alarms occupy
 * request codes 2000 to 2006.
 */
package com.meldelix.words2.alarms.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.wwf2.free.R;

public class AlarmScheduler {
    public static void scheduleWordOfTheDayNotification(Context context, int id, WordOfTheDay wordOfTheDay, long scheduledForTime) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("title", wordOfTheDay.getWord());
        intent.putExtra("msg", wordOfTheDay.getMessage());
        intent.putExtra("id", id);
        intent.putExtra("code", 0);
        // Stored as a string; the receiver copies it unchanged onto the notification's click
        // intent.
        intent.putExtra("scheduled_for", String.valueOf(scheduledForTime));
        // The id is both the notification id extra and the request code, so scheduling the same id
        // again replaces the earlier alarm.
        scheduleAlarm(context, id, scheduledForTime, intent);
    }

    public static void descheduleWordOfTheDayNotification(Context context, int wordOfTheDayNotificationId) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        // Intent matching ignores extras, so a bare intent for the same receiver and request code
        // finds the scheduled alarm.
        AlarmScheduler.descheduleAlarm(context, wordOfTheDayNotificationId, intent);
    }

    public static void scheduleAlarm(Context context, int requestCode, long timeInMillis, Intent i) {
        scheduleAlarm(context, requestCode, timeInMillis, i, false);
    }

    public static void scheduleAlarm(Context context, int requestCode, long timeInMillis, Intent i, boolean exact) {
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
        // with this intent's.
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If the alarm service is unavailable, nothing is scheduled and no error is raised.
        if (am != null) {
            // set the new one
            if (exact) {
                // RTC_WAKEUP uses wall-clock milliseconds and wakes the device; set may be
                // deferred or batched by the system, while setExact fires at the given time.
                am.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pi);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, timeInMillis, pi);
            }
        }
    }

    public static void descheduleAlarm(Context context, int requestCode, Intent i) {
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(pi);
        }
    }

    public static void descheduleLeaderboardNotification(Context context) {
        // Seven request codes are cancelled, 2000 through 2006, one per loop pass.
        for (int i = 0; i < 7; i++) {
            Intent intent = new Intent(context, LocalNotificationReceiver.class);
            int id = 2000 + i;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.cancel(pendingIntent);
            }
        }
    }

    public static void scheduleD1Notification(Context context, long scheduledTime) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("msg", context.getString(R.string.d1_push_notif_body));
        intent.putExtra("id", 3000);
        intent.putExtra("code", 2);
        intent.putExtra("scheduled_for", String.valueOf(scheduledTime));
        scheduleAlarm(context, 3000, scheduledTime, intent);
        // Counted after scheduling, tagged with the local user's language and country code.
        W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("scheduled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
    }

    public static void descheduleD1Notification(Context context) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        AlarmScheduler.descheduleAlarm(context, 3000, intent);
        W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("cancelled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
        // Also removes an already posted D1 notification, which shares id 3000 with the alarm.
        W2ComponentProvider.get().provideNotificationManager().clearLocalNotification(3000);
    }
}
