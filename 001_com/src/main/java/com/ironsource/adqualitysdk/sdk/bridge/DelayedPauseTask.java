/*
 * Reports an activity pause for ForegroundMonitor once its 500 ms delay passes without the task
 * being removed from the monitor's handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class DelayedPauseTask extends ExceptionReportingTask {
    private ForegroundMonitor owner;
    private Activity activity;

    public DelayedPauseTask(ForegroundMonitor owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Setting the flag first means the next handleResume reports a resume to the listener.
        ForegroundMonitor.markPaused(this.owner);
        if (ForegroundMonitor.getListener(this.owner) != null) {
            ForegroundMonitor.getListener(this.owner).onActivityPaused(this.activity);
        }
    }
}
