/*
 * Accepts an a_2.f value and does nothing with it.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.e.a_2;

public final class PlayerEventNoOp {
    public static void handle(a_2.f fVar) {
    }
}
