/*
 * Singleton that gives poll intervals per app SKU, wraps AlarmManager scheduling and cancelling
 * for broadcast alarms, and triggers game-state refreshes. Refreshes call
 * GameSyncManager.refreshState directly, either at once or from a repeating java.util.Timer. The
 * ACTION_SYNC intent aimed at SyncService is passed only as the payload that carries the poll
 * type, and the service is not started. Building the manager cancels the alarm for request code 0
 * on a receiver intent.
 */
package com.meldelix.words2.syncservice.domain;
import com.meldelix.wwf3.syncservice.domain.SyncServiceAlarmReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncServiceManager {
  private static final String TAG = "SyncServiceManager";

  /**
   * Not final, but assigned only in the constructor.
   */
  private ConfigManager configManager;
  private final Words2Application application;
  private final GameSyncManager gameSyncManager;

  @Inject
  SyncServiceManager(final ConfigManager configManager, final Words2Application application, final GameSyncManager gameSyncManager) {
    this.configManager = configManager;
    this.application = application;
    this.gameSyncManager = gameSyncManager;

    // Make sure we turn off any sync alarms
    cancelAlarm(this.application, new Intent(application, SyncServiceAlarmReceiver.class), 0);
  }

  /**
   * Returns seconds, since callers multiply by 1000. The SKU "w1" or "w2" picks its own config
   * value, and any other SKU uses the default timer.
   */
  public long getShortPollTime() {
    long interval = 0L;

    switch (application.getSku()) {
      case "w1":
        interval = Words2Config.getShortPollTimerWords1();
        break;
      case "w2":
        interval = Words2Config.getShortPollTimerWords2();
        break;
      default:
        interval = Words2Config.getShortPollTimer();
        break;
    }

    return interval;
  }

  /**
   * Same SKU choice as getShortPollTime, but for the long interval, also in seconds.
   */
  public long getLongPollTime() {
    long interval = 0L;

    switch (application.getSku()) {
      case "w1":
        interval = Words2Config.getLongPollTimerWords1();
        break;
      case "w2":
        interval = Words2Config.getLongPollTimerWords2();
        break;
      default:
        interval = Words2Config.getLongPollTimer();
        break;
    }

    return interval;
  }



  /**
   * triggerTime is on the elapsed-realtime clock (time since boot), not wall-clock time, and the
   * alarm wakes the device.
   */
  public void scheduleNonRepeatingSync(final Context ctx, Intent intent, long triggerTime, boolean exact, int requestCode) {
    // FLAG_UPDATE_CURRENT reuses a matching PendingIntent for the same request code and an equal
    // intent, so scheduling again replaces the earlier alarm rather than adding one.
    final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    final AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    if (exact) {
      alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
    } else {
      alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
    }
  }

  /**
   * An alarm is matched only when the request code matches and the intent is equal under
   * Intent.filterEquals (action, data, type, component, categories); extras do not count.
   */
  public void cancelAlarm(Context context, final Intent alarmIntent, int requestCode) {
    final PendingIntent alarmSender = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(alarmSender);
  }

  /**
   * Same as the three-argument form with a null source.
   */
  public void doSync(Context context, SyncService.SyncServicePollType pollType) {
    doSync(context, pollType, null);
  }

  /**
   * As doSync(context, pollType); source names what asked for the sync and goes with the games fetch
   * request event.
   */
  public void doSync(Context context, SyncService.SyncServicePollType pollType, String source) {
    // refreshState runs on the caller's thread, so a main-thread caller blocks until it returns.
    Intent intent = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
    intent.putExtra("PollType", pollType.name());
    // A missing user is swallowed and no sync happens.
    try {
      gameSyncManager.refreshState(pollType, intent, source);
    } catch (UserNotFoundException ex) {
      // Ignored
    }
  }

  /**
   * The task first runs one short-poll interval after scheduling and then repeats at that
   * interval; for example, 30 gives 30000 ms. Each tick repeats SyncService's LastSync check with
   * 5 s of slack, and tags the refresh with the game id and "android_native_timer". A short poll
   * time of zero or less makes Timer.schedule throw IllegalArgumentException.
   */
  public Timer doSyncAfterDelay(final Context context, final long gameId) {
    final Timer initialDelayTimer = new Timer();
    initialDelayTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (context != null) {
          Intent intent = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
          intent.putExtra("PollType", SyncService.SyncServicePollType.Short.name());
          intent.putExtra("GameId", gameId);

          // The interval is read again on every tick, so a config change affects this check but
          // not the timer period, which is fixed when the task is scheduled.
          long syncDelay = getShortPollTime();
          syncDelay *= 1000;

          final long lastSync = configManager.getLong("LastSync", 0L);
          long now = System.currentTimeMillis();

          // Adjust time by 5 seconds to prevent skipping sync up front
          now += 5000;
          if (now >= lastSync + syncDelay) {
            try {
              gameSyncManager.refreshState(SyncService.SyncServicePollType.Short, intent, "android_native_timer");
            } catch (UserNotFoundException ex) {
              // Ignored
            }
          }
        }
      }
    }, getShortPollTime() * 1000, getShortPollTime() * 1000);
    // The caller owns the Timer and must cancel it to stop the polling; its thread is not a
    // daemon.
    return initialDelayTimer;
  }
}
