package com.meldelix.sdk.mobileads;

/* A Listener interface that uses a TimestampedTaskResult to deliver the result. */
public interface TimestampedResponseListener<Response> {
    /**
     * Delivers the result together with its timing metrics.
     */
    public void onComplete(TimestampedTaskResult<Response> result);
}
