/*
 * Static load-event hooks for a listener of type c that take their arguments and do nothing, so
 * calling any of them has no effect on the listener or the values passed.
 */
package com.chartboost.heliumsdk.impl;

public final class ExoPlayerEventNoOps {
    public static void onLoadStarted(final com.applovin.exoplayer2.b.h.c listener, final long value) {
    }

    public static void onLoadError(final com.applovin.exoplayer2.b.h.c listener, final Exception ex) {
    }

    public static void onLoadCompleted(final com.applovin.exoplayer2.b.h.c listener) {
    }

    public static void onUpstreamDiscarded(final com.applovin.exoplayer2.b.h.c listener, final long value) {
    }
}
