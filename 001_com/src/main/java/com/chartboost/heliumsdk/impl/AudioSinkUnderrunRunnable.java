/*
 * Carries the arguments of one audio sink underrun event so the event can be posted as a task and
 * later handed to the dispatcher's listener.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

@SuppressWarnings("ALL") public final class AudioSinkUnderrunRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;
    
    public AudioSinkUnderrunRunnable(final AudioRendererEventListener.EventDispatcher dispatcher, final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }
    
    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is built, so it must be non-null by
        // then or this call throws a NullPointerException.
        this.dispatcher.listener.onAudioSinkUnderrun(this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
    }
}
