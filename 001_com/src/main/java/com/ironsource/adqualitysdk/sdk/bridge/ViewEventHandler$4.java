/*
 * Wraps a CompletionSource listener so that each completion event and its MediaPlayer reach it on
 * TaskExecutor, not on the thread that raised the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Forwards completion events to the wrapped listener on the task executor.
 */
public final class ViewEventHandler$4 implements CompletionSource.Listener {

    public final CompletionSource.Listener listener;

    public ViewEventHandler$4(CompletionSource.Listener listener) {
        this.listener = listener;
    }

	@Override
	public final void onEvent(final CompletionSource source, final MediaPlayer mediaPlayer) {
        TaskExecutor.post(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                listener.onEvent(source, mediaPlayer);
            }
        });
	}
	
}
