package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager;

import java.util.Comparator;

/**
 * Orders track events by ascending sortKey; both arguments must be TrackEvent or the cast throws.
 */
public final class TrackEventComparator implements Comparator {
    public static final TrackEventComparator INSTANCE = new TrackEventComparator();

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        LegacyZTrackManager.EventBatch first = (LegacyZTrackManager.EventBatch) left;
        LegacyZTrackManager.EventBatch second = (LegacyZTrackManager.EventBatch) right;
        // Batches are ordered by id, which is their creation timestamp unless one was given.
        return first.id.compareTo(second.id);
    }
}
