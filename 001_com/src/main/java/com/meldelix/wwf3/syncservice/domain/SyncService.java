/*
 * Started service that decides whether a sync request is due and, if it is, runs it on a new
 * thread named WFSync. Its four managers are injected in onCreate, which the system calls before
 * any onStartCommand. Each start reads the PollType extra into pollType, turns it into a delay in
 * seconds from SyncServiceManager, and compares that delay with the LastSync time in
 * ConfigManager. Binding is not supported, and START_NOT_STICKY means the system does not restart
 * the service after killing it.
 */
package com.meldelix.wwf3.syncservice.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.chartboost.heliumsdk.impl.q12;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.user.domain.IUserCenter;

import javax.inject.Inject;

public class SyncService extends Service {
  public static final String TAG = SyncService.class.getSimpleName();

  public enum SyncServicePollType {Force, Short, Long, C2dm, SSPoll, Load}

  public interface IntentKeys {
  }

  @Inject public IUserCenter userCenter;
  @Inject public ConfigManager configManager;
  @Inject public SyncServiceManager syncServiceManager;
  @Inject public GameSyncManager gameSyncManager;

  public SyncServicePollType pollType;

  @Override
  public void onCreate() {
    super.onCreate();
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {

      this.pollType = SyncServicePollType.Short;

      String pollTypeString = intent.getStringExtra("PollType");
      if (pollTypeString == null) {
        this.pollType = SyncServicePollType.Short;
      } else {
        // A string that names no constant makes valueOf throw IllegalArgumentException.
        this.pollType = SyncServicePollType.valueOf(pollTypeString);
      }
      // Force, SSPoll and Load keep a delay of 0, the same value C2dm sets explicitly.
      long pollDelay = 0;
      if (this.pollType == SyncServicePollType.Short) {
        pollDelay = syncServiceManager.getShortPollTime();
      } else if (this.pollType == SyncServicePollType.Long) {
        pollDelay = syncServiceManager.getLongPollTime();
      } else if (this.pollType == SyncServicePollType.C2dm) {
        pollDelay = 0;
      }

      pollDelay = pollDelay * 1000;

      long lastSync = configManager.getLong("LastSync", 0);

      // Skips the start when now plus 5 s is still before lastSync plus the delay. With a 30 s
      // short poll and lastSync at T, a start at T+20 s is skipped and one at T+26 s runs. Force
      // and Load run whatever the timing.
      if (System.currentTimeMillis() + 5000 < pollDelay + lastSync
          && this.pollType != SyncServicePollType.Force
          && this.pollType != SyncServicePollType.Load) {
        // too soon to sync again
        return START_NOT_STICKY;
      } else {
        Thread t = new Thread(new q12(this, intent), "WFSync");
        t.start();
      }
    }

    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);

    // clear the unexpected GL view detach preference
    userCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
