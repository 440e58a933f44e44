/*
 * Singleton that triggers and schedules syncs. doSync and the repeating timer from
 * doSyncAfterDelay both pass a poll type and a SyncService intent to GameSyncManager.refreshState,
 * while cancelAlarm and scheduleNonRepeatingSync manage broadcast alarms through AlarmManager.
 * Poll intervals come from Words2Config per application sku and are in seconds, which SyncService
 * and the timer multiply by 1000. Construction cancels any alarm for SyncServiceAlarmReceiver with
 * request code 0.
 */
package com.meldelix.wwf3.syncservice.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncServiceManager {
  public final Words2Application application;
  public final GameSyncManager gameSyncManager;
  public ConfigManager configManager;

  @Inject
  public SyncServiceManager(final ConfigManager configManager, final Words2Application application, final GameSyncManager gameSyncManager) {
    this.configManager = configManager;
    this.application = application;
    this.gameSyncManager = gameSyncManager;
    // Cancel any alarm set for the sync alarm receiver
    Intent alarmIntent = new Intent(application, SyncServiceAlarmReceiver.class);
    cancelAlarm(application, alarmIntent, 0);
  }

  // Cancel an alarm if it is set
  public void cancelAlarm(Context context, Intent intent, int id) {
    // The same request code plus an intent that matches by filterEquals yields the PendingIntent
    // used to set an alarm, and cancel removes any alarm set with it; if no such alarm exists,
    // nothing changes.
    PendingIntent pIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager =
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(pIntent);
  }

  public void doSync(final Context context, final SyncService.SyncServicePollType type, String source) {
    Intent intent =
        new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
    intent.putExtra("PollType", type.name());
    try {
      // UserNotFoundException is swallowed, so callers see no error when there is no user.
      gameSyncManager.refreshState(type, intent, source);
    } catch (UserNotFoundException e) {
    }
  }

  public Timer doSyncAfterDelay(final Context context, final long gameId) {
    // new Timer() runs on a non-daemon thread. It fires first after one short poll interval and
    // then every interval, until the returned Timer is cancelled; the interval is read once, here.
    Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (context != null) {
          Intent intent = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
          final SyncService.SyncServicePollType type = SyncService.SyncServicePollType.Short;
          intent.putExtra("PollType", type.name());
          intent.putExtra("GameId", gameId);

          long lastSync = configManager.getLong("LastSync", 0);
          // The same due test as SyncService with the comparison reversed: it runs when lastSync
          // plus the poll time in ms is at most now plus 5 s. For example, with a 30 s poll,
          // lastSync T and now T+25 s, T+30000 <= T+30000 passes.
          if (lastSync + 1000 * getShortPollTime() <=
              System.currentTimeMillis() + 5000) {
            try {
              gameSyncManager.refreshState(type, intent, "android_native_timer");
            } catch (UserNotFoundException e) {
            }
          }
        }
      }
    }, getShortPollTime() * 1000, getShortPollTime() * 1000);
    return timer;
  }

  /**
   * Because of ELAPSED_REALTIME_WAKEUP, timeInMillis is measured against
   * SystemClock.elapsedRealtime(), not wall-clock time. Setting again with the same id and a
   * matching intent replaces the earlier alarm.
   */
  public void scheduleNonRepeatingSync(Context context, Intent intent, long timeInMillis, boolean requireExactAlarm, int id) {
    PendingIntent pIntent = PendingIntent
        .getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager =
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    boolean canScheduleExactAlarm = true;
    // From Android 12, exact alarms need a permission the user can withhold. Without it, or when
    // requireExactAlarm is false, the inexact set is used and the system may deliver the alarm
    // late.
    if (requireExactAlarm
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      canScheduleExactAlarm = alarmManager.canScheduleExactAlarms();
    }

    if (requireExactAlarm && canScheduleExactAlarm) {
      alarmManager.setExact(
          AlarmManager.ELAPSED_REALTIME_WAKEUP,
          timeInMillis,
          pIntent);
    } else {
      alarmManager.set(
          AlarmManager.ELAPSED_REALTIME_WAKEUP,
          timeInMillis,
          pIntent);
    }
  }

  public long getShortPollTime() {
    long pollTime;
    // Skus "w1" and "w2" have their own timers, and any other sku uses the default; a null sku
    // makes the string switch throw NullPointerException.
    switch (application.getSku()) {
      case "w1":
        pollTime = Words2Config.getShortPollTimerWords1();
        break;
      case "w2":
        pollTime = Words2Config.getShortPollTimerWords2();
        break;
      default:
        pollTime = Words2Config.getShortPollTimer();
        break;
    }
    return pollTime;
  }

  public long getLongPollTime() {
    long pollTime;
    switch (application.getSku()) {
      case "w1":
        pollTime = Words2Config.getLongPollTimerWords1();
        break;
      case "w2":
        pollTime = Words2Config.getLongPollTimerWords2();
        break;
      default:
        pollTime = Words2Config.getLongPollTimer();
        break;
    }
    return pollTime;
  }
}
