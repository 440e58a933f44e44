/*
 * Wraps one Activity in a task whose execute step hands that Activity to ActivityHelper.dispatch
 * when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityDispatchTask extends ExceptionReportingTask {
    private Activity activity;

    public ActivityDispatchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ActivityHelper.dispatch(this.activity);
    }
}
