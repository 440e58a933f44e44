/*
 * Declares the Retrofit GET endpoints for achievement definitions, the user's achievement progress
 * and achievement levels, each returned as an RxJava 1 Observable.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import retrofit2.http.GET;

import rx.Observable;

interface AchievementsService {
    @GET("achievements")
    Observable<AchievementsResponse> getAchievements();

    @GET("users/achievements")
    Observable<AchievementsResponse> getAchievementsProgress();

    @GET("achievements/levels")
    Observable<AchievementLevels> getLevels();
}
