/*
 * Holds one user's badge count as an immutable model object that is keyed by the user id.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

/**
 * Meta data for the badges to track user's badge count
 */
public class BadgeMetaData extends ModelObject {

    private final long userId;
    private final int numBadges;

    public BadgeMetaData(long userId, int numBadges) {
        this.userId = userId;
        this.numBadges = numBadges;
    }

    public long getUserId() {
        return userId;
    }

    public int getNumBadges() {
        return numBadges;
    }

    /**
     * The user id doubles as the server key, which matches the user_id key column named by the
     * metadata storage.
     */
    @Override
    public long serverId() {
        return userId;
    }

    /**
     * Builds a multi-line debug string that shows the user id and the badge count.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BadgeMetaData");
        builder.append("\nUserID: ");
        builder.append(getUserId());
        builder.append("\n");
        builder.append("Num Badges: ");
        builder.append(getNumBadges());
        builder.append("\n");
        return builder.toString();
    }

    /**
     * Two objects are equal only when both the user id and the count match, so a changed count for
     * the same user counts as different.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof BadgeMetaData)) {
            return false;
        }

        BadgeMetaData metaData = (BadgeMetaData)object;
        return (this.userId == metaData.userId) &&
                (this.numBadges == metaData.numBadges);
    }
}
