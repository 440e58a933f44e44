/*
 * Broadcast receiver that ends the current ZTrack session whenever a broadcast it is registered
 * for arrives.
 */
package com.meldelix.words2.analytics.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.W2ComponentProvider;

public class ZTrackSessionEndReceiver extends BroadcastReceiver {
    private static final String TAG = "ZTrackSessionEndReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored.
        W2ComponentProvider.get().provideZTrackManager().onSessionEnd();
    }
}
