/*
 * Declares three RxJava Observable sources: achievement definitions, achievement progress and the
 * level table.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import rx.Observable;

public interface AchievementsProvider {

  Observable<AchievementsResponse> getAchievements();

  Observable<AchievementsResponse> getAchievementsProgress();

  Observable<AchievementLevels> getLevels();
}
