/*
 * Wraps an ErrorSource listener so that each error event, with its MediaPlayer and the what and
 * extra codes, reaches it on TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Forwards error events to the wrapped listener on the task executor.
 */
public final class ViewEventHandler$9 implements ErrorSource.Listener {

    public final ErrorSource.Listener listener;

    public ViewEventHandler$9(ErrorSource.Listener listener) {
        this.listener = listener;
    }

	@Override
	public final boolean onEvent(final ErrorSource player, final MediaPlayer mediaPlayer, final int what, final int extra) {
        TaskExecutor.post(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                listener.onEvent(player, mediaPlayer, what, extra);
            }
        });
        // Returns false at once, since the wrapped listener only runs later. Its boolean result is
        // discarded and never reaches the caller.
        return false;
	}
	
}
