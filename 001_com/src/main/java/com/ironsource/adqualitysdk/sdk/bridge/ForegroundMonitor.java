package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns activity pauses into a pause-and-resume signal. A pause counts only if no activity is created,
 * started or resumed within 500 ms, so moving between activities does not report a pause.
 */
public final class ForegroundMonitor {

    private ActivityPauseResumeListener listener;
    private boolean paused = false;
    private Handler handler;
    private ActivityCallbacks lifecycleCallbacks;

    public ForegroundMonitor(ActivityPauseResumeListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());

        this.lifecycleCallbacks = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                // Creating, starting or resuming an activity drops the pending delayed pause. This
                // also drops any other message on this handler.
                ForegroundMonitor.cancelPendingPause(ForegroundMonitor.this);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ForegroundMonitor.cancelPendingPause(ForegroundMonitor.this);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                ForegroundMonitor.handleResume(ForegroundMonitor.this, activity);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                ForegroundMonitor.schedulePause(ForegroundMonitor.this, activity);
            }
        };

        // Callbacks are registered at construction; release() must be called to unregister them.
        ActivityHub.getInstance().registerCallback(this.lifecycleCallbacks);
    }

    public final void release() {
        // Drops any pending pause so it cannot fire after release.
        this.handler.removeCallbacksAndMessages(null);

        if (this.lifecycleCallbacks != null) {
            ActivityHub.getInstance().unregisterCallback(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }

    public static ActivityPauseResumeListener getListener(ForegroundMonitor monitor) {
        return monitor.listener;
    }

    // The pause is reported only if no activity is created, started or resumed within 500 ms.
    public static void schedulePause(ForegroundMonitor monitor, Activity activity) {
        monitor.handler.postDelayed(new DelayedPauseTask(monitor, activity), 500L);
    }

    public static boolean markPaused(ForegroundMonitor monitor) {
        monitor.paused = true;
        return true;
    }

    public static void cancelPendingPause(ForegroundMonitor monitor) {
        monitor.handler.removeCallbacksAndMessages(null);
    }

    public static void handleResume(ForegroundMonitor monitor, Activity activity) {
        // A resume is reported only after a pause was reported. A quick pause followed by a resume
        // produces neither event.
        if (monitor.paused) {
            monitor.paused = false;
            ActivityPauseResumeListener listener = monitor.listener;

            if (listener != null) {
                listener.onActivityResumed(activity);
            }
        }
        monitor.handler.removeCallbacksAndMessages(null);
    }
}
