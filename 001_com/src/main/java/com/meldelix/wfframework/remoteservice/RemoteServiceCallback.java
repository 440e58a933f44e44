/*
 * Supplies the metric half of IRemoteServiceCallback by keeping bytes sent, bytes received and
 * request duration in plain fields, leaving onComplete, onPostExecute and onError to subclasses.
 * Each value starts at 0 and is simply overwritten by its setter.
 */
package com.meldelix.wfframework.remoteservice;

/**
 * Implements the IRemoteServiceCallback interface.
 */
public abstract class RemoteServiceCallback<Result> implements IRemoteServiceCallback<Result> {

    private long mBytesSent;
    private long mBytesReceived;
    private long mRequestDuration;

    @Override
    public long getBytesSent() {
        return mBytesSent;
    }

    @Override
    public void setBytesSent(long bytesSent) {
        mBytesSent = bytesSent;
    }

    @Override
    public long getBytesReceived() {
        return mBytesReceived;
    }

    @Override
    public void setBytesReceived(long bytesReceived) {
        mBytesReceived = bytesReceived;
    }

    @Override
    public long getRequestDuration() { return mRequestDuration; }

    @Override
    public void setRequestDuration(long duration) { mRequestDuration = duration; }
}
