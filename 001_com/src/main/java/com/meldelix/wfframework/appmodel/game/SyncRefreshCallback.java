/*
 * Receives the result of a remote sync request for GameCenter and hands it to SyncResultProcessor.
 * It carries the sync cursors from before the request (last game date, chat message id, read-chats
 * date and move id), along with the poll type, retry count and intent. The processor starts from
 * those cursors and reaches GameCenter through this object. Errors reported by the remote service
 * and exceptions thrown during processing both go to GameCenter.handleErrorOnSync with the same
 * poll type, retry count and intent.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.sync.SyncService;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Date;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class SyncRefreshCallback extends SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>
{
  final Date lastSyncGameDate;
  final long lastSyncChatMessageId;
  final Date lastSyncReadChatsDate;
  final long lastSyncMoveId;
  final SyncService.SyncServicePollType pollType;
  final Intent intent;
  final int retryCount;
  final GameCenter gameCenter;

  SyncRefreshCallback(final GameCenter inGameCenter, final Context context, final AppModelCallback appModelCallback, final Date inLastSyncGameDate, final long inLastSyncChatMessageId, final Date inLastSyncReadChatsDate,
      final long inLastSyncMoveId, final SyncService.SyncServicePollType inPollType, final Intent inIntent, final int inRetryCount)
  {
    super(context, appModelCallback);

    gameCenter = inGameCenter;
    lastSyncGameDate = inLastSyncGameDate;
    lastSyncChatMessageId = inLastSyncChatMessageId;
    lastSyncReadChatsDate = inLastSyncReadChatsDate;
    lastSyncMoveId = inLastSyncMoveId;
    pollType = inPollType;
    intent = inIntent;
    retryCount = inRetryCount;
  }

  /**
   * Left empty; the result is handled in onPostExecute.
   */
  @Override
  public void onComplete(final int inRequestId, final RemoteServiceSyncResult inSyncResult) { }

  @Override
  public void onError(final int inRequestId, final RemoteServiceErrorCode inErrorCode, final String inErrorMessage)
  {
    gameCenter.handleErrorOnSync(pollType, retryCount, intent, inErrorCode);
  }

  @Override
  public void onPostExecute(final int inRequestId, final RemoteServiceSyncResult syncResult)
  {
    // Observable.defer delays SyncResultProcessor.call until subscription, and
    // subscribeOn(Schedulers.io()) makes that happen on an I/O thread, so storage writes and
    // observer callbacks run off the calling thread.
    Observable.defer(new SyncResultProcessor(this, syncResult))
              .map(new Func1<Boolean, Boolean>(){
                public Boolean call(Boolean refreshed) {
                  return null;
                }
              })
              .subscribeOn(Schedulers.io())
              .subscribe(new Action1<Boolean>() {
                public void call(final Boolean refreshState) {
                  // the sync result has already been processed while deferring
                }
              }, new Action1<Throwable>() {
                // Any exception thrown by the processor is reported as InternalClientError, so
                // local processing failures take the same handleErrorOnSync path as remote errors.
                public void call(final Throwable error) {
                  gameCenter.handleErrorOnSync(pollType, retryCount, intent, RemoteServiceErrorCode.InternalClientError);
                }
              });
  }
}
