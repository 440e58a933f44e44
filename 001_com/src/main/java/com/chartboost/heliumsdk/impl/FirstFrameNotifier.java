/*
 * Runnable that tells the dispatcher's listener that the first frame was rendered to the captured
 * surface. The dispatcher and surface are fixed at construction, so the call can run later on
 * whichever thread executes it.
 */
package com.chartboost.heliumsdk.impl;

import android.view.Surface;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class FirstFrameNotifier implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final Surface surface;

    public FirstFrameNotifier(VideoRendererEventListener.EventDispatcher eventDispatcher, Surface surface) {
        this.dispatcher = eventDispatcher;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        Surface surface = this.surface;
        eventDispatcher.listener.onRenderedFirstFrame(surface);
    }
}
