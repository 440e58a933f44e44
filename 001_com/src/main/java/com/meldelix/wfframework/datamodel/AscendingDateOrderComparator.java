/*
 * Orders games oldest first by last update time, falling back to creation time when a game was
 * never updated.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Comparator;
import java.util.Date;

final class AscendingDateOrderComparator implements Comparator<Game> {
    @Override
    public final int compare(final Game left, final Game right) {
        Date currentLeftDate = (left.getUpdatedAt() == null) ? left.getCreatedAt() : left.getUpdatedAt();
        Date currentRightDate = (right.getUpdatedAt() == null) ? right.getCreatedAt() : right.getUpdatedAt();
        // Throws NullPointerException if a game has neither date. On a tie, the game without a
        // creation date sorts last, and if both lack one, left sorts last.
        int result = currentLeftDate.compareTo(currentRightDate);
        if (result == 0) {
            if (left.getCreatedAt() == null) {
                result = 1;
            } else if (right.getCreatedAt() == null) {
                result = -1;
            } else {
                result = left.getCreatedAt().compareTo(right.getCreatedAt());
            }
        }
        return result;
    }
}
