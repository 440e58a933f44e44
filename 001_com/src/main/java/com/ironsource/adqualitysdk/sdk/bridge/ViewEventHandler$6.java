/*
 * Wraps a BufferingSource listener so that each buffering event and its MediaPlayer reach it on
 * TaskExecutor, not on the thread that raised the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Forwards buffering events to the wrapped listener on the task executor.
 */
public final class ViewEventHandler$6 implements BufferingSource.Listener {

    public final BufferingSource.Listener listener;

    public ViewEventHandler$6(BufferingSource.Listener listener) {
        this.listener = listener;
    }

	@Override
	public final void onEvent(final BufferingSource source, final MediaPlayer mediaPlayer) {
        TaskExecutor.post(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                listener.onEvent(source, mediaPlayer);
            }
        });
	}
	
}
