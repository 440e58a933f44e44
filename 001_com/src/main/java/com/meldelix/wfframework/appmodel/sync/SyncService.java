/*
 * Runs one sync pass per start request. onCreate fills the injected fields. onStartCommand then
 * either re-arms the background alarms through SyncServiceManager when the intent is null, or
 * reads the poll type and checks whether enough time has passed since the stored "LastSync"
 * timestamp. When it has, IGameCenter.refreshState runs on a new thread, and the timestamp is
 * reset only if that call succeeds. The poll interval comes from ConfigManager for Short and Long
 * polls and from the user's preferences for Background and C2dmFail.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.exception.UserNotFoundException;

import javax.inject.Inject;

public class SyncService extends Service {

    private static final boolean DEBUG_SYNC = false;

    private static final String SERVICE_TAG = "WFSync";

    private static final long ONE_SECOND = 1000;

    public interface IntentKeys {
        String POLL_TYPE = "PollType";
        String GAME_ID = "GameId";
        String ALERT = "alert";
    }

    public enum SyncServicePollType {
        Force,
        Short,
        Long,
        Background,
        C2dm,
        C2dmFail
    }

    /**
     * Package-private so SyncService_MembersInjector can assign them; they stay null until the
     * injection in onCreate has run.
     */
    @Inject ConfigManager mConfigManager;
    @Inject IUserCenter mUserCenter;
    @Inject IGameCenter mGameCenter;
    @Inject SyncServiceManager mSyncServiceManager;

    static final String LOG_TAG = SyncService.class.getSimpleName();

    /**
     * Set from the intent on every start request and read by the worker thread when it calls
     * refreshState.
     */
    SyncServicePollType mPollType;
    private long mGameId;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before any start command is handled, because onStartCommand and the poll-time
        // helpers dereference the injected fields.
        WFComponentProvider.get().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent gets no sync pass; the service only re-arms the alarm schedule.
        if (intent == null) {
            mSyncServiceManager.scheduleSync(this);
        } else {
            onHandleIntent(intent);
        }

        // START_NOT_STICKY means the system does not recreate the service with a null intent after
        // killing it while no starts are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private long getShortPollTime() {
        // Config value in seconds, 60 when unset; onHandleIntent multiplies it by ONE_SECOND.
        return mConfigManager.getLong("ShortPollTimer", 60L);
    }

    private long getBackgroundPollTime() {
        // Treated as milliseconds: onHandleIntent divides by ONE_SECOND and later multiplies back,
        // which truncates to whole seconds, e.g. 90500 becomes 90 and then 90000.
        return mUserCenter.getUserPreferences().getBackgroundNotificationInterval();
    }

    private long getLongPollTime() {
        return mConfigManager.getLong("LongPollTimer", 120L);
    }

    private long getLastUpdateTime() {
        // Wall-clock milliseconds of the last successful refresh; 0 when never synced, so the
        // first poll of any type passes the schedule check.
        return mConfigManager.getLong("LastSync", 0L);
    }

    /**
     * Called from the worker thread only after refreshState returns normally.
     */
    final void resetLastUpdateTime() {
        long currTime = System.currentTimeMillis();

        if (DEBUG_SYNC) {
            Log.d(SERVICE_TAG, "SyncService: Updating last sync time to " + currTime);
        }

        mConfigManager.setLong("LastSync", currTime);
    }

    private void onHandleIntent(Intent _intent) {
        final Intent intent = _intent;

        String pollType = intent.getStringExtra(IntentKeys.POLL_TYPE);
        // A missing extra is treated as a Short poll; a value that names no enum constant makes
        // valueOf throw IllegalArgumentException.
        if (pollType == null) pollType = SyncServicePollType.Short.toString();
        mPollType = SyncServicePollType.valueOf(pollType);
        // Defaults to 0 when the extra is absent.
        mGameId = intent.getLongExtra(IntentKeys.GAME_ID, 0);

        // Force matches none of the branches below and keeps 0, the same interval C2dm sets.
        long scheduleInterval = 0;

        if (mPollType == SyncServicePollType.Short) {
            scheduleInterval = getShortPollTime();

            if (DEBUG_SYNC) {
                Log.d(SERVICE_TAG, "SyncService: Short polling (" + scheduleInterval + ")");
            }

        } else if (mPollType == SyncServicePollType.Long) {
            scheduleInterval = getLongPollTime();

            if (DEBUG_SYNC) {
                Log.d(SERVICE_TAG, "SyncService: Long polling (" + scheduleInterval + ")");
            }

        } else if (mPollType == SyncServicePollType.Background || mPollType == SyncServicePollType.C2dmFail) {
            scheduleInterval = getBackgroundPollTime()/ONE_SECOND;

            if (DEBUG_SYNC) {
                Log.d(SERVICE_TAG, "SyncService: Background polling (" + scheduleInterval + ")");
            }

        } else if (mPollType == SyncServicePollType.C2dm) {
            if (DEBUG_SYNC) {
                Log.d(SERVICE_TAG, "SyncService: C2DM Message");
            }

            scheduleInterval = 0;
        }

        // Converts seconds to milliseconds; a Short poll with the default 60 gives 60000.
        scheduleInterval = scheduleInterval * ONE_SECOND;
        // With a 60000 ms interval, a sync runs once now + 5000 >= lastSync + 60000, i.e. after 55
        // s. A zero interval passes unless lastSync is more than 5 s in the future, and Force
        // skips the check entirely.
        long time = System.currentTimeMillis();
        long lastSync = getLastUpdateTime();

        // Allow a five-second cushion before the interval has fully elapsed
        if ((time + 5000) >= (lastSync + scheduleInterval) || mPollType == SyncServicePollType.Force) {
            if (DEBUG_SYNC) {
                Log.d(SERVICE_TAG, "SyncService: Schedule valid, syncing (" + time + ")");
            }

            // refreshState runs off the main thread on a thread named with SERVICE_TAG; the
            // service keeps no handle to it.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        mGameCenter.refreshState(mPollType, intent);
                        // Skipped when UserNotFoundException is thrown, so the old timestamp stays
                        // and the next poll is not throttled by the failed attempt.
                        resetLastUpdateTime();
                    } catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }

                }
            }, SERVICE_TAG);
            t.start();
        } else if (DEBUG_SYNC) {
            Log.d(SERVICE_TAG, "SyncService: Schedule invalid, ignoring (" + time + ")");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported and returns null.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // Safety hatch to reset the flag after leaving the process
        mUserCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
    }
}
