/*
 * Wraps a ScreenshotSource listener so that each event and its MediaPlayer reach it on
 * TaskExecutor, not on the thread that raised the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Forwards player events to the wrapped listener on the task executor.
 */
public final class ViewEventHandler$5 implements ScreenshotSource.Listener {

    public final ScreenshotSource.Listener listener;

    public ViewEventHandler$5(ScreenshotSource.Listener listener) {
        this.listener = listener;
    }

	@Override
	public final void onEvent(final ScreenshotSource source, final MediaPlayer mediaPlayer) {
        TaskExecutor.post(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                listener.onEvent(source, mediaPlayer);
            }
        });
	}

}
