/*
 * Body of the frame loop started by FrameDispatcher.scheduleFrame; each run first checks the
 * scheduled flag, which an activity pause clears.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.Set;

public final class FrameTask extends ExceptionReportingTask {

    private FrameDispatcher dispatcher;

    public FrameTask(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    // While scheduled, notifies every listener and re-posts itself for the next frame.
    @Override
    public final void execute() {
        if (FrameDispatcher.isScheduled(this.dispatcher)) {
            for (ActionListener listener : (Set<ActionListener>) FrameDispatcher.copyListeners(this.dispatcher)) {
                FrameDispatcher.getHandler(this.dispatcher).post(
                        new ListenerNotifyTask(listener));
            }

            // The bridge is created once and then reused, so every frame posts the same callback
            // object, which wraps the first FrameTask of this loop.
            if (FrameDispatcher.getFrameCallback(this.dispatcher) == null) {
                FrameDispatcher.setFrameCallback(this.dispatcher, new FrameCallbackBridge(this));
            }
            android.view.Choreographer.getInstance().postFrameCallback(
                    FrameDispatcher.getFrameCallback(this.dispatcher));
        } else {
            // Dropping the callback ends the loop; the next scheduleFrame builds a new bridge
            // around its new FrameTask.
            FrameDispatcher.setFrameCallback(this.dispatcher, null);
        }
    }
}
