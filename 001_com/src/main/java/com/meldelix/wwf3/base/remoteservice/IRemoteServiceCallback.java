package com.meldelix.wwf3.base.remoteservice;

/**
 * Callback for one remote command. Every method is handed the command id, so a single callback can
 * tell its calls apart.
 */
public interface IRemoteServiceCallback<Result> {

    /**
     * Called when the request is complete
     */
    void onComplete(int remoteServiceCommandId, Result result);

    /**
     * Called when the request received an error
     */
    void onError(int remoteServiceCommandId, RemoteServiceErrorCode errorCode, String errorMessage);

    /**
     * Called with the minimum client version and reset flags reported for the request
     */
    void onPostExecute(int remoteServiceCommandId, int newClientVersion, int newHelpUrlCount, boolean dbReset, boolean gameDbReset, Result result);

    /**
     * Returns the number of bytes received by this request
     *
     * @return number of bytes received by this request
     */
    long getBytesReceived();

    /**
     * Returns the number of bytes sent by this request
     *
     * @return number of bytes sent by this request
     */
    long getBytesSent();

    /**
     * Returns the duration of this request
     *
     * @return duration of this request
     */
    long getRequestDuration();

    /**
     * Sets the number of bytes received by this request
     */
    void setBytesReceived(long bytesReceived);

    /**
     * Sets the number of bytes sent by this request
     */
    void setBytesSent(long bytesSent);

    /**
     * Sets how long this request took.
     */
    void setRequestDuration(long requestDuration);
}
