/*
 * Orders games newest first by last update time, falling back to creation time when a game was
 * never updated, by comparing the right date against the left.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Comparator;
import java.util.Date;

final class DescendingDateOrderComparator implements Comparator<Game> {
    @Override
    public final int compare(final Game left, final Game right) {
        Date leftDate = (left.getUpdatedAt() == null) ?  left.getCreatedAt() :  left.getUpdatedAt();
        Date rightDate = (right.getUpdatedAt() == null) ?  right.getCreatedAt() :  right.getUpdatedAt();
        // comparing this way to reverse the result
        int result = rightDate.compareTo(leftDate);
        // Equal dates fall back to the newer creation time first; the game without a creation date
        // sorts last, and if both lack one, left sorts first.
        if (result == 0) {
            // tie breaker on the creation date
            if (right.getCreatedAt() == null) {
                result = -1;
            } else if (left.getCreatedAt() == null) {
                result = 1;
            } else {
                result = right.getCreatedAt().compareTo(left.getCreatedAt());
            }
        }
        return result;
    }
}
