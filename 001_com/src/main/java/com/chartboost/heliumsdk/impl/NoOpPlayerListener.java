/*
 * Groups static hooks for player events, one per event kind, each with an empty body, so calling
 * any of them ignores its arguments and has no effect. Each takes the listener as its first
 * argument, followed by that event's data.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.am;

public final class NoOpPlayerListener {

    /**
     * Accepts an item and an int reason and discards both.
     */
    public static void onPlayerErrorEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ab item, int reason) {
    }

    public static void onMediaMetadataEvent(com.applovin.exoplayer2.an.b listener, ac metadata) {
    }

    public static void onPlaybackParametersEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ak value) {
    }

    public static void onTrackSelectionEvent(com.applovin.exoplayer2.an.b listener, am selection) {
    }

    public static void onEventsEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.an.a events) {
    }

    /**
     * Both the old and new positions and the reason are ignored, and no discontinuity is recorded.
     */
    public static void onPositionDiscontinuityEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.an.e oldPosition,
            com.applovin.exoplayer2.an.e newPosition, int reason) {
    }

    /**
     * Receives the player and its state together, yet reads neither.
     */
    public static void onPlayerStateEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.an player,
            com.applovin.exoplayer2.an.c state) {
    }

    public static void onTimelineChangedEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ba timeline, int reason) {
    }

    public static void onLoadingEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.h.ad trackGroups,
            com.applovin.exoplayer2.j.h trackSelections) {
    }

    /**
     * Deprecated like the seek-processed, shuffle-mode and audio-session hooks, and just as empty,
     * so callers see no difference between deprecated and current hooks.
     */
    @Deprecated
    public static void onPlayWhenReadyEvent(com.applovin.exoplayer2.an.b listener, boolean enabled, int reason) {
    }

    @Deprecated
    public static void onSeekProcessedEvent(com.applovin.exoplayer2.an.b listener) {
    }

    public static void onRepeatModeEvent(com.applovin.exoplayer2.an.b listener, int value) {
    }

    /**
     * Takes the same parameter type as the playback parameters hook and likewise does nothing with
     * it.
     */
    public static void onPlaybackErrorEvent(com.applovin.exoplayer2.an.b listener, com.applovin.exoplayer2.ak value) {
    }

    public static void onIsPlayingEvent(com.applovin.exoplayer2.an.b listener, boolean enabled, int reason) {
    }

    public static void onLoadingChangedEvent(com.applovin.exoplayer2.an.b listener, boolean enabled) {
    }

    public static void onPlaybackStateEvent(com.applovin.exoplayer2.an.b listener, int value) {
    }

    @Deprecated
    public static void onShuffleModeEvent(com.applovin.exoplayer2.an.b listener, boolean enabled) {
    }

    public static void onMediaItemTransitionEvent(com.applovin.exoplayer2.an.b listener, int value) {
    }

    public static void onSkipSilenceEvent(com.applovin.exoplayer2.an.b listener, boolean enabled) {
    }

    @Deprecated
    public static void onAudioSessionEvent(com.applovin.exoplayer2.an.b listener, int value) {
    }

    /**
     * The boolean is dropped like every other argument, so no state changes between calls.
     */
    public static void onVolumeEvent(com.applovin.exoplayer2.an.b listener, boolean enabled) {
    }
}
