/*
 * Decides on each start request whether a game-state refresh is due, and runs it on a new thread
 * named "WFSync". The "PollType" extra picks the poll type, with Short used when the extra is
 * absent. Short and Long take their delay in seconds from SyncServiceManager, and the delay is
 * compared with the "LastSync" time read from ConfigManager. Force and Load bypass that check.
 * Dependencies are injected in onCreate, and START_NOT_STICKY means the system does not restart
 * the service with a null intent after killing it.
 */
package com.meldelix.words2.syncservice.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;

public class SyncService extends Service {
  static final String TAG = "SyncService";

  public interface IntentKeys {
  }

  /**
   * The "PollType" extra must match one of these names exactly, because valueOf throws
   * IllegalArgumentException for anything else.
   */
  public enum SyncServicePollType {
    Force,
    Short,
    Long,
    C2dm,
    SSPoll,
    Load
  }

  SyncServicePollType pollType;

  @Inject
  ConfigManager configManager;
  @Inject
  IUserCenter userCenter;
  @Inject
  SyncServiceManager syncServiceManager;
  @Inject
  GameSyncManager gameSyncManager;

  @Override
  public void onCreate() {
    super.onCreate();
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    // Clears this user preference flag when the app's task is swiped away.
    userCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
  }

  @Override
  public int onStartCommand(final Intent intent, int flags, int startId) {
    // A null intent does nothing at all.
    if (null != intent) {
      new StringBuilder().append("onHandleIntent(intent=").append(intent.toString()).append(")");
      final String pollTypeExtra = intent.getStringExtra("PollType");
      pollType = pollTypeExtra == null ? SyncServicePollType.Short : SyncServicePollType.valueOf(pollTypeExtra);

      // Only Short and Long get a nonzero delay; C2dm, SSPoll, Force and Load all keep 0, so the
      // time check passes for them.
      long syncDelay = 0L;
      if (pollType == SyncServicePollType.Short) {
        syncDelay = syncServiceManager.getShortPollTime();
      } else if (pollType == SyncServicePollType.Long) {
        syncDelay = syncServiceManager.getLongPollTime();
      } else if (pollType == SyncServicePollType.C2dm || pollType == SyncServicePollType.SSPoll) {
        syncDelay = 0;
      }

      // Convert delay to milliseconds
      syncDelay *= 1000;

      new StringBuilder().append("Sync Delay for ").append(pollType.name()).append(" is ").append(syncDelay);

      // Example: a 60 s short poll gives 60000 ms; with LastSync at 1000000 and the clock at
      // 1056000, adding 5000 gives 1061000, which is at least 1060000, so the sync runs.
      final long lastSync = configManager.getLong("LastSync", 0L);
      long now = System.currentTimeMillis();

      // Adjust time by 5 seconds to prevent skipping sync up front
      now += 5000;
      if (now >= lastSync + syncDelay || pollType == SyncServicePollType.Force || pollType == SyncServicePollType.Load) {
        // The refresh runs off the thread that called onStartCommand, and the same intent is
        // passed along to it.
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              gameSyncManager.refreshState(pollType, intent, null);
            } catch (UserNotFoundException e) {
              // A missing user only logs; no retry is scheduled.
              Log.e(TAG, "Error", e);
            }
          }
        }, "WFSync").start();
      } else {
        new StringBuilder("Skipping sync.  Not time to run: ").append(now).append(" must be >= ").append(lastSync + syncDelay);
      }
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent arg0) {
    // empty as we don't do IPC with this service
    return null;
  }

}
