/*
 * Pairs one user's award record for one badge with the BadgeController for that badge. The user
 * id, award date and unseen flag are read from BadgeUserData at construction.
 */
package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;

import com.meldelix.words2.badge.data.BadgeUserData;

import java.util.Date;

public class BadgeUserDataController {
    // controller for a given badge for a given user

    private final long userId;

    /**
     * Package-private and mutable; BadgeRepository.markBadgeUserDataAsSeen clears it in memory
     * alongside the stored record.
     */
    boolean unseen;

    private final Date dateAwardedAt;

    /**
     * Null when the badge definition was missing from storage; BadgeRepository reads this field
     * directly to filter such controllers out.
     */
    final BadgeController badge;

    public BadgeUserDataController(@NonNull final BadgeUserData userData, @NonNull final BadgeController badgeController) {
        userId = userData.getUserId();
        dateAwardedAt = userData.getDateAwardedAt();
        unseen = userData.isUnseen();
        badge = badgeController;
    }

    public BadgeController getBadge() {
        return badge;
    }

    public long getUserId() {
        return userId;
    }

    @NonNull
    public Date getDateAwardedAt() {
        return dateAwardedAt;
    }

    public boolean isUnseen() {
        return unseen;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("BadgeUserDataController: \n");
        sb.append("UserID: ").append(getUserId()).append("\n");
        sb.append("Date Awarded: ").append(getDateAwardedAt().toString()).append("\n");
        // Appends the badge's own toString, so this needs a non-null badge.
        sb.append(getBadge().toString());
        return sb.toString();
    }
}
