/*
 * Keeps four fixed ints and an index that stays -1 until updateIndex derives it.
 */
package com.chartboost.heliumsdk.impl;

public final class PhaseTracker {
    
    public final int kind;
    public final int count;
    
    public final int phase;
    public final int frame;
    public int index = -1;
    
    public PhaseTracker(int kind, int count, int phase, int frame) {
        this.kind = kind;
        this.count = count;
        this.phase = phase;
        this.frame = frame;
    }
    
    public boolean isInPhase() {
        // True only after updateIndex; e.g. frame 65, phase 4 gives index 6 + 1 = 7, and 7 % 3 * 3
        // = 3, which is not 4, so false.
        return index != -1 && phase == (index % 3) * 3;
    }
    
    public void updateIndex() {
        int temp = (frame / 30) * 3;
        index = temp + (phase / 3);
    }
    
    @Override
    public String toString() {
        return index + "|" + frame;
    }
}
