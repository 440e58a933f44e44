package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.TaskResult;
import com.meldelix.sdk.economy.core.MeldelixError;

/*
 * TaskResult that also carries timing metrics (in milliseconds) for API calls.
 */
public class TimestampedTaskResult<T> extends TaskResult<T> {
    /**
     * Both timings are in milliseconds, and each can be overwritten after construction through its
     * setter.
     */
    private long authMs;
    private long callMs;

    /* Construct a TaskResult with a result object, an error and the timing metrics */
    public TimestampedTaskResult(T result, MeldelixError error, long authDeltaInMillis, long callDeltaInMillis) {
        super(result, error);

        authMs = authDeltaInMillis;
        callMs = callDeltaInMillis;
    }

    public long getAuthMs() {
        return authMs;
    }

    public long getCallMs() {
        return callMs;
    }

    public void setAuthMs(long authMs) {
        this.authMs = authMs;
    }

    public void setCallMs(long callMs) {
        this.callMs = callMs;
    }
}
