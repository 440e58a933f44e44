/*
 * Static methods with empty bodies; calling them has no effect, and their arguments are never
 * read.
 */
package com.chartboost.heliumsdk.impl;

// No-op bodies for listener callbacks
public final class PlayerListenerStubs {
    public static void onDecoderInit(com.applovin.exoplayer2.j.d listener) {
    }

    public static void onDecoderRelease(com.applovin.exoplayer2.j.d listener) {
    }

    public static void onPlaybackStateChanged(com.applovin.exoplayer2.j.d listener, boolean enabled) {
    }
}
