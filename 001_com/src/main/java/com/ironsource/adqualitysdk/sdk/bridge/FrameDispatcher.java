/*
 * Singleton that calls registered ActionListeners once per display frame between an activity
 * resume and the next pause. Changes to listeners, registration and scheduling all go through
 * tasks posted to TaskExecutor. FrameTask then posts one notification per listener to a
 * main-looper handler and re-posts itself through a Choreographer frame callback. The scheduled
 * flag is the shared switch: scheduleFrame sets it and starts a FrameTask, a pause clears it, and
 * the next FrameTask run then stops the loop and drops the frame callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {
    private static FrameDispatcher instance;
    private Set<ActionListener> listeners = new HashSet();
    /**
     * True while a FrameTask loop is active; it keeps scheduleFrame from starting a second loop.
     */
    private boolean scheduled;
    /**
     * Set by ActivityRegisterTask; non-null means registration has already been requested.
     */
    private ActivityLifecycleAdapter activityCallback;
    private Choreographer.FrameCallback frameCallback;
    private Handler handler;

    private FrameDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    public final synchronized void registerActivityCallbacks() {
        TaskExecutor.post(new ActivityRegisterTask(this));
    }

    public final void addListener(ActionListener listener) {
        TaskExecutor.post(new AddListenerTask(this, listener));
    }

    public final void removeListener(ActionListener listener) {
        TaskExecutor.post(new RemoveListenerTask(this, listener));
    }

    public static void scheduleFrame(FrameDispatcher dispatcher) {
        // Example: with the flag false and two listeners, this sets the flag and posts one
        // FrameTask; later calls return at once until a pause clears the flag.
        if (!dispatcher.scheduled && !copyListeners(dispatcher).isEmpty()) {
            dispatcher.scheduled = true;
            TaskExecutor.post(new FrameTask(dispatcher));
        }
    }

    /**
     * Iterating this copy means listener changes made during a frame pass do not affect that pass.
     */
    public static Set copyListeners(FrameDispatcher dispatcher) {
        return new HashSet<>(dispatcher.listeners);
    }

    public static Handler getHandler(FrameDispatcher dispatcher) {
        return dispatcher.handler;
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameDispatcher dispatcher) {
        return dispatcher.frameCallback;
    }

    public static Choreographer.FrameCallback setFrameCallback(FrameDispatcher dispatcher, Choreographer.FrameCallback callback) {
        dispatcher.frameCallback = callback;
        return callback;
    }

    /**
     * Returns the live set, not a copy; AddListenerTask and RemoveListenerTask change it directly.
     */
    public static Set getListeners(FrameDispatcher dispatcher) {
        return dispatcher.listeners;
    }

    public static boolean isScheduled(FrameDispatcher dispatcher) {
        return dispatcher.scheduled;
    }

    /**
     * Called on pause through ResetScheduledTask; the running FrameTask sees the cleared flag on
     * its next run and ends the loop. Always returns false.
     */
    public static boolean resetScheduled(FrameDispatcher dispatcher) {
        dispatcher.scheduled = false;
        return false;
    }

    public static ActivityLifecycleAdapter getActivityCallback(FrameDispatcher dispatcher) {
        return dispatcher.activityCallback;
    }

    public static ActivityLifecycleAdapter setActivityCallback(
            FrameDispatcher dispatcher, ActivityLifecycleAdapter callback) {
        dispatcher.activityCallback = callback;
        return callback;
    }
}
