/*
 * Static helpers that schedule and cancel broadcasts to LocalNotificationReceiver through
 * AlarmManager. A pending intent is matched by its request id and intent component, and extras are
 * ignored, so cancelling rebuilds the same intent shape with the same id. The D1 notification uses
 * id 3000 with code 2. Leaderboard alarms are cancelled for ids 2000 through 2006.
 */
package com.meldelix.wwf3.alarms.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

public class AlarmScheduler {
  /**
   * Does nothing when no alarm service is available.
   */
  public static void descheduleAlarm(Context context, int id, Intent callbackIntent) {
    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (alarmManager != null) {
      alarmManager.cancel(alarmIntent);
    }
  }

  public static void descheduleD1Notification(Context context) {
    // Must match the id used in scheduleD1Notification; the same id also clears a notification
    // already posted.
    int existingNotifID = 3000;
    Intent callbackIntent = new Intent(context, LocalNotificationReceiver.class);
    descheduleAlarm(context, existingNotifID, callbackIntent);
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("cancelled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
    // Clear any pending D1 notification
    W2ComponentProvider.get().provideNotificationManager().clearLocalNotification(3000);
  }

  public static void descheduleLeaderboardNotification(Context context) {
    int baseNotifID = 2000;
    // Cancels ids 2000 through 2006, one alarm each.
    int notifCount = 7;
    for (int i = 0; i < notifCount; i++) {
      int thisNotifID = baseNotifID + i;
      Intent callbackIntent = new Intent(context, LocalNotificationReceiver.class);
      PendingIntent alarmIntent = PendingIntent.getBroadcast(context, thisNotifID, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      if (alarmManager != null) {
        alarmManager.cancel(alarmIntent);
      }
    }
  }

  /**
   * RTC_WAKEUP treats the timestamp as wall-clock epoch milliseconds and wakes the device.
   * FLAG_UPDATE_CURRENT together with set replaces any earlier alarm and extras scheduled under
   * the same id.
   */
  public static void scheduleAlarm(Context context, int id, long timestamp, Intent callbackIntent) {
    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (alarmManager != null) {
      alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, alarmIntent);
    }
  }

  public static void scheduleD1Notification(Context context, long notifTime) {
    int notificationId = 3000;
    Intent callbackIntent = new Intent(context, LocalNotificationReceiver.class);
    callbackIntent.putExtra("msg", context.getString(R.string.d1_push_notif_body));
    callbackIntent.putExtra("id", notificationId);
    // Code 2 makes the receiver post a plain local notification; scheduled_for is sent as a string
    // and forwarded into the tap intent.
    callbackIntent.putExtra("code", 2);
    callbackIntent.putExtra("scheduled_for", String.valueOf(notifTime));

    scheduleAlarm(context, notificationId, notifTime, callbackIntent);
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("scheduled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
  }
}
