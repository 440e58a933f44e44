/*
 * ExoPlayer Clock that reads times from Android's SystemClock and wraps real Handlers, so playback
 * timing follows the device clock.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;

public final class HandlerClock implements Clock {

	@Override
	public HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback) {
		// Each call creates a new Handler bound to the given looper, and the callback may be null.
		return new HandlerWrapperImpl(new Handler(looper, callback));
	}

	@Override
	public long uptimeMillis() {
		return SystemClock.uptimeMillis();
	}

	@Override
	public long elapsedRealtime() {
		// Unlike uptimeMillis, this value keeps counting while the device is in deep sleep.
		return SystemClock.elapsedRealtime();
	}

	@Override
	public void sleep(long sleepTimeMs) {
		SystemClock.sleep(sleepTimeMs);
	}
}
