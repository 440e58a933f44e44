/*
 * Retrofit GET to badges with the user id as a query parameter, for example badges?user_id=7 for
 * user 7.
 */
package com.meldelix.words2.badge.data;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

interface WFBadgeService {
    @GET("badges")
    Observable<BadgesSyncResult> fetchBadgesForUser(@Query("user_id") long userId);
}
