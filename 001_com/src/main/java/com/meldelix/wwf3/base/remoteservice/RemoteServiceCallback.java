/*
 * Abstract base for remote request callbacks that keeps the bytes received, bytes sent and request
 * duration in plain fields behind the interface's getters and setters. The completion, error and
 * post-execute methods are left to subclasses, and the three metrics stay at zero until something
 * sets them.
 */
package com.meldelix.wwf3.base.remoteservice;

public abstract class RemoteServiceCallback<Result> implements IRemoteServiceCallback<Result> {

    public long bytesReceived;
    public long bytesSent;
    public long requestDuration;

    @Override
    public long getBytesReceived() {
        return bytesReceived;
    }

    @Override
    public long getBytesSent() {
        return bytesSent;
    }

    @Override
    public long getRequestDuration() {
        return requestDuration;
    }

    @Override
    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    @Override
    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    @Override
    public void setRequestDuration(long requestDuration) {
        this.requestDuration = requestDuration;
    }
}
