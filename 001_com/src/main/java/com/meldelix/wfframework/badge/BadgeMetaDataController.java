/*
 * Read-only view of a user's stored BadgeMetaData, holding the user id and badge count read once
 * at construction.
 */
package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;

import com.meldelix.words2.badge.data.BadgeMetaData;

public class BadgeMetaDataController {
    private final long userId;
    private final int numBadges;

    public BadgeMetaDataController(@NonNull final BadgeMetaData metaData) {
        userId = metaData.getUserId();
        // numBadges is the count that BadgeRepository.getAllBadgesForUser compares with the cached
        // badge records to decide whether the cache is complete.
        numBadges = metaData.getNumBadges();
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("BadgeMetaDataController\n");
        sb.append("UserId: ").append(userId).append("\n");
        sb.append("NumBadges: ").append(getNumBadges()).append("\n");
        return sb.toString();
    }

    public int getNumBadges() {
        return numBadges;
    }
}
