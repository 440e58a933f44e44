/*
 * Callbacks report a request's outcome through onComplete, onPostExecute or onError, each tagged
 * with a task id, and carry per-request byte counts and duration through the paired getters and
 * setters.
 */
package com.meldelix.wfframework.remoteservice;

/**
 * Contract for callbacks of remote service requests.
 */
public interface IRemoteServiceCallback<Result> {

    long getBytesSent();
    void setBytesSent(long bytesSent);

    long getBytesReceived();
    void setBytesReceived(long bytesReceived);

    long getRequestDuration();
    void setRequestDuration(long duration);

    void onComplete(int taskId, Result result);

    void onPostExecute(int taskId, int bytesSent, int bytesReceived, boolean isDelta, boolean keepAlive, Result result);

    void onError(int taskId, RemoteServiceErrorCode errorCode, String message);
}
