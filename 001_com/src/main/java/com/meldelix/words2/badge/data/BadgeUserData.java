/*
 * Records that one user holds one badge, with the award date and a mutable unseen flag. Its unique
 * id joins the badge and user ids, giving one record per badge-user pair, and the database storage
 * uses it as the row key.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Date;

public class BadgeUserData extends ModelObject {
    private final long badgeId;
    private final long userId;
    private final Date dateAwardedAt;
    private boolean unseen;
    private final String uniqueId;

    public BadgeUserData(long badgeId, long userId, @NonNull Date dateAwardedAt, boolean unseen) {
        this.badgeId = badgeId;
        this.userId = userId;
        this.dateAwardedAt = dateAwardedAt;
        this.unseen = unseen;
        this.uniqueId = getUniqueId(badgeId, userId);
    }

    @Override
    public long serverId() {
        // Returns -1 for every instance; records are told apart by getUniqueId instead.
        return -1;
    }

    public void setIsUnseen(boolean unseen) {
        this.unseen = unseen;
    }

    public @NonNull String getUniqueId() {
        return this.uniqueId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public long getUserId() {
        return userId;
    }

    public @NonNull Date getDateAwardedAt() {
        return dateAwardedAt;
    }

    public boolean isUnseen() {
        return this.unseen;
    }

    public static String getUniqueId(long badgeId, long userId) {
        // For badge 42 and user 7 this yields "42_7".
        return badgeId + "_" + userId;
    }

    @Override
    public String toString() {
        // Leaves out the unseen flag.
        return "BadgeUserData\n" +
                "Badge ID: " + getBadgeId() + "\n" +
                "User ID: " + getUserId() + "\n" +
                "Date Awarded At: " + getDateAwardedAt().toString() + "\n";
    }

    @Override
    public boolean equals(Object badgeUserData) {
        if ((badgeUserData != null) && badgeUserData instanceof BadgeUserData) {
            BadgeUserData badge = (BadgeUserData) badgeUserData;
            // Equality also requires the same unseen flag, so a record marked seen no longer
            // equals its unseen copy, even with identical ids and date.
            if ((this.badgeId == badge.badgeId) && (this.userId == badge.userId)
                    && this.dateAwardedAt.equals(badge.dateAwardedAt)
                    && this.uniqueId.equals(badge.uniqueId)
                    && this.unseen == badge.unseen) {
                return true;
            }
        }

        return false;
    }
}
