/*
 * Wraps a touch listener so that each touch reaches it on TaskExecutor instead of the thread that
 * delivered the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touch events to the wrapped listener on the task executor.
 */
public final class ViewEventHandler$14 implements TouchHost.TouchListener {
    public final TouchHost.TouchListener listener;

    public ViewEventHandler$14(TouchHost.TouchListener listener) {
        this.listener = listener;
    }

	@Override
	public final boolean onTouch(final TouchHost host, final View view, final MotionEvent motionEvent) {
        TaskExecutor.post(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                listener.onTouch(host, view, motionEvent);
            }
        });
        // Returns false at once, since the wrapped listener only runs later. Its boolean result is
        // discarded and never reaches the caller.
        return false;
	}

}
