package com.meldelix.wfframework.appmodel.game;

import android.content.Intent;
import android.util.Log;

import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.exception.UserNotFoundException;

/**
 * Repeats a refresh with the same poll type and intent, passing on the retry count it was given. A
 * missing current user is only logged, so that retry chain stops there.
 */
class RetryRefreshTask implements Runnable
{
  final SyncService.SyncServicePollType pollType;
  final int newRetryCount;
  final Intent intent;

  final GameCenter gameCenter;

  RetryRefreshTask(final GameCenter inGameCenter, final SyncService.SyncServicePollType inPollType, final int inNewRetryCount, final Intent inIntent)
  {
    gameCenter = inGameCenter;
    pollType = inPollType;
    newRetryCount = inNewRetryCount;
    intent = inIntent;
  }

  @Override
  public void run() {
    try
    {
      gameCenter.refreshState(pollType, newRetryCount, intent);
    } catch (UserNotFoundException mError)
    {
      Log.e(GameCenter.LOG_TAG, "Error", mError);
    }
  }
}
