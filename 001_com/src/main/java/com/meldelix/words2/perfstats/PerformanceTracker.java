/*
 * Measures frame render times per activity, logs slow frames and prints per-activity summaries.
 * The lifecycle callbacks count started activities. When the count rises from zero, a
 * Choreographer frame callback is posted, and it re-posts itself each frame until the count is
 * back at zero. On each frame it starts the timer thread if needed, re-arms a delayed message,
 * stamps start times into frameTimingTask and queues that task. Measured times come back through
 * recordFrameTimes into onFrameRendered, which adds them to the FrameStats of the currently
 * resumed activity.
 */
package com.meldelix.words2.perfstats;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

import com.meldelix.wwf2.free.FrameStats;
import com.meldelix.wwf2.free.FrameTimerThread;
import com.meldelix.wwf2.free.FrameTimingTask;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PerformanceTracker {

    static final String logTag = PerformanceTracker.class.getSimpleName();

    private Application application;

    /**
     * Keyed by the activity's simple class name and kept sorted, so summaries print in name order;
     * activities sharing a simple name share one entry.
     */
    final Map<String, FrameStats> statsByActivity = new TreeMap<>();
    /**
     * Number of activities started but not yet stopped; the frame callback chain keeps running
     * while this is above zero.
     */
    int activeCount = 0;
    /**
     * True while a frame callback is posted. compareAndSet keeps at most one chain running: if the
     * count drops to zero and rises again before the next frame, the existing chain just
     * continues.
     */
    final AtomicBoolean frameCallbackPosted = new AtomicBoolean(false);
    final FrameTimingTask frameTimingTask = new FrameTimingTask(this);
    /**
     * Timer-thread handler, null until setHandler is called; startTimer and onFrameRendered skip
     * it while it is null.
     */
    volatile Handler handler;
    volatile Thread timerThread;
    /**
     * FrameStats of the resumed activity; it is null between a pause and the next resume, so
     * frames in that span are not recorded.
     */
    FrameStats currentStats;

    public PerformanceTracker(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(getLifecycleCallbacks());
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private void logEvent(String event, Activity activity) {
            // Message is built but not logged
            String logMessage = event + " " + activity.getClass().getSimpleName();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            logEvent("Started", activity);
            adjustActiveCount(1);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            logEvent("Resumed", activity);
            String className = activity.getClass().getSimpleName();
            currentStats = statsByActivity.get(className);
            if (currentStats == null) {
                currentStats = new FrameStats();
                statsByActivity.put(className, currentStats);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            logEvent("Paused", activity);
            currentStats = null;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            logEvent("Stopped", activity);
            adjustActiveCount(-1);
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }
    };

    public static Application getApplication(PerformanceTracker perfTracker) {
        return perfTracker.application;
    }

    public static Handler setHandler(PerformanceTracker tracker, Handler handler) {
        tracker.handler = handler;
        return handler;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Entry point through which measured frame times reach onFrameRendered.
     */
    public static void recordFrameTimes(PerformanceTracker tracker, int wallTimeMs, int threadTimeMs) {
        tracker.onFrameRendered(wallTimeMs, threadTimeMs);
    }

    public static boolean isActive(PerformanceTracker tracker) {
        return tracker.activeCount > 0;
    }

    private void adjustActiveCount(int amount) {
        int oldCount = activeCount;
        activeCount += amount;
        if (activeCount > 0 && oldCount == 0) {
            if (frameCallbackPosted.compareAndSet(false, true)) {
                Choreographer.getInstance().postFrameCallback(frameCallback);
                Log.w(logTag, "Started up Frame Callback sequence");
            }
        } else if (activeCount == 0 && oldCount > 0) {
            // Zero times only cancel the pending timer message, because 0 passes neither the
            // logging threshold nor the recording threshold.
            onFrameRendered(0, 0);
            for (String key : statsByActivity.keySet()) {
                FrameStats stats = statsByActivity.get(key);
                Log.w(logTag, "Stats for " + key + ": " + stats.summary());
                stats.clear();
            }
        }
    }

    final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {

        // Shadows the outer handler field. It is created on the thread that constructs the
        // tracker, so that thread needs a Looper, and the timing task is posted there rather than
        // to the timer thread.
        final Handler handler = new Handler();

        @Override
        @SuppressLint("NewApi")
        public final void doFrame(long frameTimeNanos) {
            boolean continueChoreographerPoll = true;

            startTimer(frameTimeNanos);

            long uptimeMillis = SystemClock.uptimeMillis();
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();

            if (frameTimingTask.running) {
                Log.w(getLogTag(), "Already started");
            }
            frameTimingTask.startUptimeMillis = uptimeMillis;
            frameTimingTask.startThreadTimeMillis = threadTimeMillis;
            frameTimingTask.running = true;

            // Front-of-queue posting lets the task run before other pending messages on that
            // looper once this frame callback returns.
            handler.postAtFrontOfQueue(frameTimingTask);

            // The last frame after all activities stop is still timed; only the re-post is
            // skipped.
            if (!PerformanceTracker.isActive(PerformanceTracker.this)) {
                if (frameCallbackPosted.compareAndSet(true, false)) {
                    Log.w(getLogTag(), "Terminated Frame Callback sequence");
                    continueChoreographerPoll = false;
                }
            }

            if (continueChoreographerPoll) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    private void startTimer(long frameTimeNanos) {
        // The timer thread is created on the first frame and never replaced afterwards.
        if (timerThread == null) {
            timerThread = new FrameTimerThread(this, "PerformanceTrackerTimerThread");
            timerThread.start();
        }

        if (handler != null) {
            // Re-arms message 1 to fire 333 ms from now. onFrameRendered removes it, so it is
            // delivered only if no frame time arrives within that span.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 333L);
        }
    }

    private void onFrameRendered(int wallTimeMs, int threadTimeMs) {
        if (handler != null) {
            handler.removeMessages(1);
        }

        // Example: a 40 ms frame is logged and recorded, a 20 ms frame is only recorded, and a
        // frame of 2 ms or less is neither.
        if (wallTimeMs > 33L) {
            Log.w(logTag, "frame rendered in " + wallTimeMs + " ms, thread time " + threadTimeMs + " ms");
        }

        if (wallTimeMs > 2 && currentStats != null) {
            currentStats.put(wallTimeMs);
        }
    }
}
