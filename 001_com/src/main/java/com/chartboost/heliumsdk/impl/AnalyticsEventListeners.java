/*
 * Static methods, one per event name, each with an empty body that ignores its arguments and
 * returns nothing. Every method takes the listener as its first argument, so a caller can route
 * any event to the matching method and get a no-op. Overloads differ only in their extra
 * parameters, and the deprecated ones behave exactly like the rest. No state is kept, so calls may
 * arrive in any order.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.g.a_2;

import java.io.IOException;

public final class AnalyticsEventListeners {

    /**
     * Ignores listener, eventTime, format and reuseEvaluation, and returns immediately.
     */
    public static void onAudioInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h reuseEvaluation) {
    }

    /**
     * Empty body: the error argument is neither rethrown nor logged.
     */
    public static void onAudioSinkError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {
    }

    /**
     * Does nothing with output or renderTimeMs, so a null output is accepted.
     */
    public static void onRenderedFirstFrame(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Object output, long renderTimeMs) {
    }

    /**
     * No-op for a released decoder name, including a null name.
     */
    public static void onAudioDecoderReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName) {
    }

    /**
     * Deprecated four-argument form; it is as empty as the five-argument overload below, so
     * callers may use either.
     */
    @Deprecated
    public static void onAudioDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName,
            long initializationDurationMs) {
    }

    /**
     * Both timestamps are ignored, and no range check is made on them.
     */
    public static void onAudioDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * isLoading is not stored, so repeated calls have no effect.
     */
    public static void onIsLoadingChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean isLoading) {
    }

    /**
     * Deprecated; playWhenReady and playbackState are discarded.
     */
    @Deprecated
    public static void onPlayerStateChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean playWhenReady,
            int playbackState) {
    }

    /**
     * The only method here that takes player and events instead of eventTime; it reads neither of
     * them.
     */
    public static void onEvents(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.an player,
            com.applovin.exoplayer2.a.b.b_2 events) {
    }

    /**
     * Deprecated seek-start hook with an empty body.
     */
    @Deprecated
    public static void onSeekStarted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * Any reason value, in range or not, is ignored.
     */
    public static void onPlaybackSuppressionReasonChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int reason) {
    }

    /**
     * The underrun figures are dropped; no arithmetic is done on them, so no overflow can occur.
     */
    public static void onAudioUnderrun(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int bufferSize,
            long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * Deprecated; trackType and counters are unused.
     */
    @Deprecated
    public static void onDecoderDisabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int trackType,
            com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * counters is not read, so it may be null.
     */
    public static void onAudioDisabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Empty; loadEventInfo and mediaLoadData are not inspected.
     */
    public static void onLoadCompleted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    /**
     * Deprecated overload without reuseEvaluation; it does nothing.
     */
    @Deprecated
    public static void onVideoInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.v format) {
    }

    /**
     * Has the same empty effect as the deprecated overload above.
     */
    public static void onVideoInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h reuseEvaluation) {
    }

    /**
     * Codec errors are swallowed; nothing is rethrown.
     */
    public static void onAudioCodecError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {
    }

    /**
     * No-op when a video decoder is released.
     */
    public static void onVideoDecoderReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName) {
    }

    /**
     * Deprecated; initializationDurationMs is ignored.
     */
    @Deprecated
    public static void onVideoDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName,
            long initializationDurationMs) {
    }

    /**
     * Five-argument form; both timing values go unused.
     */
    public static void onVideoDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * isPlaying is not kept anywhere.
     */
    public static void onIsPlayingChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean isPlaying) {
    }

    /**
     * playWhenReady and reason are both ignored.
     */
    public static void onPlayWhenReadyChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean playWhenReady,
            int reason) {
    }

    /**
     * Deprecated form without a state argument; the overload that takes an int state is equally
     * empty.
     */
    @Deprecated
    public static void onDrmSessionAcquired(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * repeatMode is accepted without validation.
     */
    public static void onRepeatModeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int repeatMode) {
    }

    /**
     * Empty counterpart of onVideoEnabled.
     */
    public static void onVideoDisabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Deprecated; returns without side effects.
     */
    @Deprecated
    public static void onSeekProcessed(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * Ignores the load start, as do the completed, canceled and error hooks.
     */
    public static void onLoadStarted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    /**
     * volume is neither clamped nor stored.
     */
    public static void onVolumeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, float volume) {
    }

    /**
     * The video codec error is discarded.
     */
    public static void onVideoCodecError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {
    }

    /**
     * state is ignored whatever its value.
     */
    public static void onPlaybackStateChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int state) {
    }

    /**
     * shuffleModeEnabled has no effect.
     */
    public static void onShuffleModeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean shuffleModeEnabled) {
    }

    /**
     * Zero or negative sizes are accepted, since nothing is read.
     */
    public static void onSurfaceSizeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int width, int height) {
    }

    /**
     * Empty keys-loaded hook.
     */
    public static void onDrmKeysLoaded(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * Deprecated four-value form; the single-object overload further down is also empty.
     */
    @Deprecated
    public static void onVideoSizeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int width, int height,
            int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * Deprecated reason-only form; it is empty like the overload that takes two positions.
     */
    @Deprecated
    public static void onPositionDiscontinuity(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int reason) {
    }

    /**
     * droppedFrames and elapsedMs are ignored.
     */
    public static void onDroppedVideoFrames(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int droppedFrames,
            long elapsedMs) {
    }

    /**
     * counters is unused; this mirrors onVideoDisabled.
     */
    public static void onVideoEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * The bandwidth figures are not combined or stored.
     */
    public static void onBandwidthEstimate(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int totalLoadTimeMs,
            long totalBytesLoaded, long bitrateEstimate) {
    }

    /**
     * error is neither rethrown nor recorded.
     */
    public static void onDrmSessionManagerError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {
    }

    /**
     * Deprecated; it is empty like onDecoderDisabled.
     */
    @Deprecated
    public static void onDecoderEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int trackType,
            com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Deprecated; it has the same empty effect as onIsLoadingChanged.
     */
    @Deprecated
    public static void onLoadingChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean isLoading) {
    }

    /**
     * Deprecated; format is not read.
     */
    @Deprecated
    public static void onDecoderInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int trackType,
            com.applovin.exoplayer2.v format) {
    }

    /**
     * Empty keys-removed hook.
     */
    public static void onDrmKeysRemoved(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * Deprecated; decoderName and the duration are ignored.
     */
    @Deprecated
    public static void onDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int trackType,
            String decoderName, long initializationDurationMs) {
    }

    /**
     * audioSessionId is not saved.
     */
    public static void onAudioSessionIdChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int audioSessionId) {
    }

    /**
     * playoutStartSystemTimeMs is unused.
     */
    public static void onAudioPositionAdvancing(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, long playoutStartSystemTimeMs) {
    }

    /**
     * The toggle value is discarded.
     */
    public static void onSkipSilenceEnabledChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean skipSilenceEnabled) {
    }

    /**
     * A frameCount of zero causes no division error, since nothing is computed.
     */
    public static void onVideoFrameProcessingOffset(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            long totalProcessingOffsetUs, int frameCount) {
    }

    /**
     * Empty keys-restored hook.
     */
    public static void onDrmKeysRestored(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * mediaItem may be null, because it is never read.
     */
    public static void onMediaItemTransition(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.ab mediaItem, int reason) {
    }

    /**
     * Overload with a state argument; it is empty like the deprecated one.
     */
    public static void onDrmSessionAcquired(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int state) {
    }

    /**
     * mediaMetadata is ignored.
     */
    public static void onMediaMetadataChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, ac mediaMetadata) {
    }

    /**
     * Empty session-release hook.
     */
    public static void onDrmSessionReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * error is not rethrown, so the failure goes no further than this call.
     */
    public static void onPlayerError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.ak error) {
    }

    /**
     * There is nothing to release, because no state is held.
     */
    public static void onPlayerReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {
    }

    /**
     * playbackParameters is ignored.
     */
    public static void onPlaybackParametersChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, am playbackParameters) {
    }

    /**
     * availableCommands is not read.
     */
    public static void onAvailableCommandsChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.an.a availableCommands) {
    }

    /**
     * Both positions and the reason are ignored.
     */
    public static void onPositionDiscontinuity(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.an.e oldPosition, com.applovin.exoplayer2.an.e newPosition, int reason) {
    }

    /**
     * Empty audio-enable hook; counters is unused.
     */
    public static void onAudioEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * The metadata argument is discarded.
     */
    public static void onMetadata(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, a_2 metadata) {
    }

    /**
     * trackGroups and trackSelections are not inspected.
     */
    public static void onTracksChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.ad trackGroups, com.applovin.exoplayer2.j.h trackSelections) {
    }

    /**
     * Canceled loads are ignored.
     */
    public static void onLoadCanceled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    /**
     * Neither the IOException nor wasCanceled is acted on, and the error is not rethrown.
     */
    public static void onLoadError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, IOException error, boolean wasCanceled) {
    }

    /**
     * mediaLoadData is not read.
     */
    public static void onDownstreamFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.m mediaLoadData) {
    }

    /**
     * Single-object size overload; it does nothing.
     */
    public static void onVideoSizeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.m.o videoSize) {
    }

    /**
     * Deprecated three-argument overload; it has the same empty effect as the four-argument form
     * at the start of the class.
     */
    @Deprecated
    public static void onAudioInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.v format) {
    }
}
