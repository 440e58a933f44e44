/*
 * Remote-service callback for loading the blocked-user list. On success it replaces the manager's
 * list and passes the stored list to the optional listener. Unlike the block callback, it
 * dispatches no event. On error the manager's list stays as it was, and only the listener gets the
 * server message.
 */
package com.meldelix.wfframework.block;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.List;

/**
 * Callback for fetching blocked users; on success it replaces the manager's list.
 */
final class BlockUsersManagerFetchCallback extends RemoteServiceCallback<List<Long>> {


  final BlockUsersManager manager;
  final BlockUsersManager.BlockedUsersCallback callback;

  @Override
  public final void onError(int requestID, RemoteServiceErrorCode error, String errorMessage) {
    if (this.callback != null)
      this.callback.onBlockedUsersError(errorMessage);
  }

  @Override
  public final void onComplete(int requestId, List<Long> blockedUsers) {
    // A null result is stored as an empty list, so the callback never receives null.
    this.manager.setBlockedUsers(blockedUsers);
    // The listener gets the manager's field, so it sees the value setBlockedUsers stored.
    if (this.callback != null)
      this.callback.onBlockedUsersFinished(this.manager.blockedUserIds);
  }

  /**
   * Left empty; results are handled only in onComplete and onError.
   */
  @Override
  public final void onPostExecute(int statusCode, int errorCode, int httpResponse, boolean isComplete, boolean isCachedResult, List<Long> obj) {
  }

    BlockUsersManagerFetchCallback(BlockUsersManager manager, BlockUsersManager.BlockedUsersCallback callback) {
      super();
      this.manager = manager;
      this.callback = callback;
    }
}
