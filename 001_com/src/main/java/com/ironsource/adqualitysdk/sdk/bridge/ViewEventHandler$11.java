/*
 * Wraps a RenderSource listener so that each render event reaches it on TaskExecutor instead of
 * the calling thread. The source and view are captured as finals for the posted task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Forwards render events to the wrapped listener on the task executor.
 */
public final class ViewEventHandler$11 implements RenderSource.Listener {

    public final RenderSource.Listener listener;

    public ViewEventHandler$11(RenderSource.Listener listener) {
        this.listener = listener;
    }

	@Override
	public final void onEvent(final RenderSource source, final View view) {
        TaskExecutor.post(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                listener.onEvent(source, view);
            }
        });
	}

}
