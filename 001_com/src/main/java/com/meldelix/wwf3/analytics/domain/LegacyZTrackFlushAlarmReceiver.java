/*
 * Broadcast receiver that ignores the intent's contents and asks the app component's ZTrack
 * manager to flush its cache on every broadcast.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.W2ComponentProvider;

public class LegacyZTrackFlushAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        W2ComponentProvider.get().provideZTrackManager().flushCacheNative();
    }
}
