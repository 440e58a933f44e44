/*
 * Defines what a remote service command reports back to. Implementations hold traffic and timing
 * counters that can be set and read. They also provide three hooks keyed by the runner id: a
 * post-execute hook that receives sync timing, an item count and corruption flags; a completion
 * hook; and an error hook.
 */
package com.meldelix.words2.base.remoteservice;

public interface IRemoteServiceCallback<Result> {
    long getBytesSent();

    void setBytesSent(long bytesSent);

    long getBytesReceived();

    void setBytesReceived(long bytesReceived);

    long getRequestDuration();

    void setRequestDuration(long requestDuration);

    void onPostExecute(int remoteServiceCommandRunnerId, int totalSyncTimeMs, int itemCount, boolean databaseCorrupted, boolean gameDatabaseCorrupted, Result remoteServiceResult);

    void onComplete(int remoteServiceCommandRunnerId, Result remoteServiceResult);

    void onError(int remoteServiceCommandRunnerId, RemoteServiceErrorCode errorCode, String errorMessage);
}
