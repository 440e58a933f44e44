package com.chartboost.heliumsdk.impl;

/**
 * Per-session counts of one tracked stat: how often it was counted, and, once a milestone was
 * forced, how many milestones were hit.
 */
public final class SessionStatCounter {
    /**
     * Plain public fields with no locking; they start at zero and false.
     */
    public int count;
    public boolean milestoneIsCounter;
    public int milestoneCount;
}
