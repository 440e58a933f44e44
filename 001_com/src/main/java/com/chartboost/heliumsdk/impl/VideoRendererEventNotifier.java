/*
 * Static hooks, one for each video renderer event. Each takes the target listener first, followed
 * by that event's data. None of them reads the listener or its arguments, so a call with any
 * values, including a null listener, has no effect.
 */
package com.chartboost.heliumsdk.impl;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Notification hooks for a {@link VideoRendererEventListener}; every hook does nothing.
 */
public final class VideoRendererEventNotifier {

    public static void onVideoEnabled(VideoRendererEventListener listener,
            DecoderCounters decoderCounters) {

    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener listener,
            final String decoderName,
            final long initializedTimestampMs,
            final long initializationDurationMs) {

    }

    public static void onInputFormatChanged(VideoRendererEventListener listener,
            final Format format) {

    }

    /**
     * count is the number of frames dropped over the elapsedMs interval.
     */
    public static void onDroppedFrames(VideoRendererEventListener listener,
            final int count, final long elapsedMs) {

    }

    /**
     * width and height come in pixels, alongside the rotation still to be applied and the pixel
     * aspect ratio.
     */
    public static void onVideoSizeChanged(VideoRendererEventListener listener,
            final int width,
            final int height,
            final int unappliedRotationDegrees,
            final float pixelWidthHeightRatio) {

    }

    public static void onRenderedFirstFrame(VideoRendererEventListener listener,
            final Surface surface) {

    }

    public static void onVideoDisabled(VideoRendererEventListener listener,
            final DecoderCounters decoderCounters) {

    }

}
