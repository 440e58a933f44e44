/*
 * Remote-service callback for a block request. On success it replaces the manager's blocked list,
 * dispatches USER_BLOCKED on the manager's event bus, and then reports the manager's stored list
 * to the optional listener. On error only the listener hears about it, with the server message,
 * and neither the stored list nor the event bus is touched.
 */
package com.meldelix.wfframework.block;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.List;

/**
 * Callback for blocking users; it stores the server's list and then announces USER_BLOCKED.
 */
final class BlockUsersManagerBlockCallback extends RemoteServiceCallback<List<Long>> {


  final BlockUsersManager manager;
  final BlockUsersManager.BlockedUsersCallback callback;

  @Override
  public final void onError(int requestID, RemoteServiceErrorCode error, String errorMessage) {
    if(this.callback != null)
      this.callback.onBlockedUsersError(errorMessage);

  }

  @Override
  public final void onComplete(int requestId, List<Long> blockedUsers) {
    // The listener below receives manager.blockedUserIds as stored by this call, not the raw
    // blockedUsers argument.
    this.manager.setBlockedUsers(blockedUsers);
    // Dispatched after the list is replaced, so listeners see the updated block state.
    this.manager.eventBus.dispatchEvent(new Event(Event.Type.USER_BLOCKED));
    if(this.callback != null)
      this.callback.onBlockedUsersFinished(this.manager.blockedUserIds);

  }

  /**
   * Left empty; all handling happens in onComplete and onError.
   */
  @Override
  public final void onPostExecute(int statusCode, int errorCode, int httpResponse, boolean isComplete, boolean isCachedResult, List<Long> obj) {
  }

    BlockUsersManagerBlockCallback(BlockUsersManager manager, BlockUsersManager.BlockedUsersCallback callback) {
      super();
      this.manager = manager;
      this.callback = callback;
    }
}
