/*
 * Static hooks for a player component: the media period lookup ignores all its arguments and
 * returns the constant field b, while the prepare and release hooks do nothing.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Looper;

public final class ExoPlayerHelper {
    public static com.applovin.exoplayer2.d.h.a createStubMediaPeriodId(final com.applovin.exoplayer2.d.h self, final Looper looper, final com.applovin.exoplayer2.d.g.a dispatcher, final com.applovin.exoplayer2.v format) {
        return com.applovin.exoplayer2.d.h.a.b;
    }

    public static void onPrepared(final com.applovin.exoplayer2.d.h self) {
    }

    public static void onRelease(final com.applovin.exoplayer2.d.h self) {
    }
}
