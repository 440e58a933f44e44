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
        LegacyZTrackManager.TrackEvent first = (LegacyZTrackManager.TrackEvent) left;
        LegacyZTrackManager.TrackEvent second = (LegacyZTrackManager.TrackEvent) right;
        // A null sortKey on the first event throws here.
        return first.sortKey.compareTo(second.sortKey);
    }
}
