/*
 * Stores the byte and duration counters that every remote service callback carries. The three
 * result hooks are left to subclasses, so this class stays abstract.
 */
package com.meldelix.words2.base.remoteservice;

public abstract class RemoteServiceCallback<Result> implements IRemoteServiceCallback<Result> {
    /**
     * The counters start at zero and change only through their setters; nothing here resets them
     * between commands.
     */
    private long bytesSent;
    private long bytesReceived;
    private long requestDuration;

    @Override
    public long getBytesSent() {
        return bytesSent;
    }

    @Override
    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    @Override
    public long getBytesReceived() {
        return bytesReceived;
    }

    @Override
    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    @Override
    public long getRequestDuration() {
        return requestDuration;
    }

    @Override
    public void setRequestDuration(long requestDuration) {
        this.requestDuration = requestDuration;
    }
}
