/*
 * Runnable that carries a sound id. When run, it passes the id to the bridge's
 * mAudioManager.stopLoopSound, so the stop happens on whichever thread executes it.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;

public final class StopLoopSoundRunnable implements Runnable {
    public final RNSoundBridge bridge;
    public final int soundId;

    public StopLoopSoundRunnable(RNSoundBridge bridge, int soundId) {
        this.bridge = bridge;
        this.soundId = soundId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RNSoundBridge bridge = this.bridge;
        int soundId = this.soundId;
        bridge.mAudioManager.stopLoopSound(soundId);
    }
}
