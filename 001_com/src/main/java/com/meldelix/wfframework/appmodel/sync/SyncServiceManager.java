/*
 * Handles the scheduling side of sync. It sets AlarmManager alarms that fire
 * SyncServiceAlarmReceiver, which in turn starts SyncService, and it runs java.util.Timer loops
 * and direct calls that start SyncService themselves. Timer intervals are read from ConfigManager
 * in seconds, while the background alarm uses the user's preference in milliseconds. Receiver
 * alarms share request code 0 and an intent that differs only in extras, so each new schedule or
 * cancel acts on the same single pending alarm.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncServiceManager {
    private static final String LOG_TAG = SyncServiceManager.class.getSimpleName();

    private ConfigManager mConfigManager;
    private PushNotifManager mPushNotifManager;
    private IUserCenter mUserCenter;

    @Inject
    SyncServiceManager(ConfigManager configManager, PushNotifManager pushNotifManager, IUserCenter userCenter) {
        mConfigManager = configManager;
        mPushNotifManager = pushNotifManager;
        mUserCenter = userCenter;
    }

    /**
     * Seconds, 60 when unset; the timer methods multiply it by 1000.
     */
    public long getShortPollTime() {
        return mConfigManager.getLong("ShortPollTimer", 60L);
    }

    private long getLongPollTime() {
        return mConfigManager.getLong("LongPollTimer", 120L);
    }

    /**
     * Schedules the repeating background sync alarm: a daily fallback when push
     * notifications are supported, otherwise the user's background interval
     * (or no alarm when that is turned off).
     */
    public void scheduleSync(Context context) {

        // Cancelling first, then scheduling with the same request code and FLAG_UPDATE_CURRENT,
        // leaves one receiver alarm carrying C2dmFail. With no push support and no user, nothing
        // is scheduled or cancelled.
        if (mPushNotifManager.isPushNotifSupported(context)) {
            cancelSyncInBackground(context);
            Intent h = new Intent(context, SyncServiceAlarmReceiver.class);
            h.putExtra("PollType", SyncService.SyncServicePollType.C2dmFail.name());

            // First fires one day (86400000 ms) from now on the elapsed-realtime clock, then
            // repeats daily.
            long elapsedTime = SystemClock.elapsedRealtime() + 86400000L;

            scheduleSync(context,  h, true, elapsedTime, 86400000L);
        }
        else if (mUserCenter.hasUser())
        {
            // Milliseconds; -1 means background sync is turned off.
            long interval = mUserCenter.getUserPreferences().getBackgroundNotificationInterval();

            if (interval == -1L) {
                cancelSyncInBackground(context);
            } else {
                Intent h = new Intent(context, SyncServiceAlarmReceiver.class);
                h.putExtra("PollType", SyncService.SyncServicePollType.Background.name());

                long elapsedTime = SystemClock.elapsedRealtime() + interval;

                scheduleSync(context, h, false, elapsedTime ,interval);
            }
        }
    }

    private void scheduleSync(Context context, Intent h, boolean exact, long triggerTime, long interval) {

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent for the
        // receiver and replaces its extras, and AlarmManager replaces the earlier alarm for that
        // PendingIntent rather than adding a second one.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, h, PendingIntent.FLAG_UPDATE_CURRENT);

        // Get the alarm manager
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Exact repeating for the daily push fallback; the inexact form lets the system batch the
        // user-interval alarms.
        if (exact) {
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, interval, operation);
        } else {
            manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, interval, operation);
        }
    }



    /**
     * Schedule a non repeating sync, with the chosen intent.
     *
     * exact - whether this alarm *must* trigger at the requested time
     */
    public void scheduleNonRepeatingSync(Context context, Intent intent, long triggerTime, boolean exact) {
        scheduleNonRepeatingSync(context, intent, triggerTime, exact, 0);
    }

    public void scheduleNonRepeatingSync(Context context, Intent intent, long triggerTime, boolean exact, int requestCode) {
        // A distinct requestCode keeps otherwise equal PendingIntents apart.
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Get the alarm manager
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // setExact exists from KitKat on; on older versions set already fires at the requested
        // time.
        if (exact && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, operation);
        } else {
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, operation);
        }
    }

    public boolean hasAlarm(Context context, Intent intent) {
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so this only tests for
        // a matching broadcast with request code 0; alarms scheduled with another request code are
        // not found.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);

        if (pi != null) {
            return true;
        }

        return false;
    }

    private void cancelSyncInBackground(Context context) {
        // No extras are needed, because PendingIntent matching ignores extras, so this hits the
        // receiver alarm whatever PollType it carries.
        Intent h = new Intent(context, SyncServiceAlarmReceiver.class);

        cancelAlarm(context, h);
    }

    private void cancelAlarm(Context context, Intent h) {
        cancelAlarm(context, h, 0);
    }

    public void cancelAlarm(Context context, Intent h, int requestCode) {

        // The intent and requestCode must match those used when scheduling, or cancel finds no
        // alarm.
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, h, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        manager.cancel(operation);
    }

    public void doSync(Context context, SyncService.SyncServicePollType pollType) {
        // Starts the service directly, bypassing the alarm receiver and its hasUser check.
        Intent i = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
        i.putExtra(SyncService.IntentKeys.POLL_TYPE, pollType.name());

        context.startService(i);
    }

    public Timer doSyncAfterLongDelay(final Context context) {
        // Each call starts a new Timer thread that the caller owns and must cancel. With
        // LongPollTimer 120, the first run comes after 120000 ms and then repeats every 120000 ms.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                doSync(context, SyncService.SyncServicePollType.Long);
            }
        }, getLongPollTime() * 1000L, getLongPollTime() * 1000L);

        return timer;
    }

    public Timer doSyncAfterShortDelay(final Context context) {
        // Same loop as the long variant, using ShortPollTimer seconds and Short polls.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                doSync(context, SyncService.SyncServicePollType.Short);
            }
        }, getShortPollTime() * 1000L, getShortPollTime() * 1000L);

        return timer;
    }

    private void doSync(Context context, long gameId) {
        // A null context skips the start silently; otherwise the game id travels with a Short
        // poll.
        if(context != null) {
            Intent i = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
            i.putExtra(SyncService.IntentKeys.POLL_TYPE, SyncService.SyncServicePollType.Short.name());
            i.putExtra(SyncService.IntentKeys.GAME_ID, gameId);

            context.startService(i);
        }
    }

    public Timer doSyncAfterDelay(final Context context, final long gameId) {

        // Repeats every ShortPollTimer seconds with the same game id until the caller cancels the
        // returned Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                doSync(context, gameId);
            }
        }, getShortPollTime() * 1000L, getShortPollTime() * 1000L);

        return timer;
    }
}
