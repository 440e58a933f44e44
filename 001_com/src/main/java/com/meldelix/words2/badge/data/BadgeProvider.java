/*
 * Fetches a user's badges asynchronously as an Observable of sync results.
 */
package com.meldelix.words2.badge.data;

import rx.Observable;

public interface BadgeProvider {
    Observable<BadgesSyncResult> fetchBadgesForUser(long userId);
}
