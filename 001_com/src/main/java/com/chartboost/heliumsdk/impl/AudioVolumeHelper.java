/*
 * Static stereo volume hook whose callers must still handle the declared checked p exception.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.ar;

public final class AudioVolumeHelper {
	// Does nothing.
	public static void applyVolume(ar target, float leftVolume, float rightVolume) throws com.applovin.exoplayer2.p {
	}
}
