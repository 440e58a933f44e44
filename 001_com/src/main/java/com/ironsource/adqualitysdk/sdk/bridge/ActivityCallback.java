/*
 * Activity lifecycle callback owned by a FrameDispatcher: a resume queues a task that restarts
 * per-frame dispatch, and a pause queues one that clears the scheduled flag so the frame loop
 * stops.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityCallback extends ActivityLifecycleAdapter {
    public final ActivityRegisterTask parent;

    public ActivityCallback(ActivityRegisterTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onActivityResumed2(Activity activity) {
        TaskExecutor.post(new ResumeFrameTask(this));
    }

    @Override
    public final void onActivityPaused2(Activity activity) {
        TaskExecutor.post(new PauseResetTask(this));
    }
}
