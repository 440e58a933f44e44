/*
 * Builds database tier rows from one of two sources: a tier in an achievements response paired
 * with its parent achievement id, or an achievement-completed push message. map() serializes
 * rewards to JSON with the named Gson, while mapZoom() fills a smaller set of fields straight from
 * the message.
 */
package com.meldelix.words2.achievements.data.mappers;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.wwf3.mapper.Mapper;

import javax.inject.Inject;
import javax.inject.Named;

public class AchievementTierDatabaseModelMapper implements Mapper<Pair<TierResponse, Integer>, AchievementTierDatabaseModel> {
  private Gson gson;

  @Inject
  AchievementTierDatabaseModelMapper(@Named("wf_autovalue_gson") Gson gson) {
    this.gson = gson;
  }

  @Override
  public AchievementTierDatabaseModel map(Pair<TierResponse, Integer> tierResponseAchievementId) {
    // The pair's first element is the tier, and its second is the parent achievement id supplied
    // by AchievementAndTierDatabaseModelMapper.
    TierResponse response = tierResponseAchievementId.first;

    String rewards = null;
    if (response.rewards() != null)  {
      rewards = gson.toJson(response.rewards());
    }

    // serverId and index both come from the tier's index, so a tier at index 2 gets serverId 2 and
    // index 2.
    return AchievementTierDatabaseModel.builder()
      .serverId(response.index())
      .achievementId(tierResponseAchievementId.second)
      .index(response.index())
      .hidden(response.hidden())
      .title(response.title())
      .cumulativeTargetScore(response.cumulativeTargetScore())
      .targetScore(response.targetScore())
      .currentScore(response.currentScore())
      .xpGranted(response.xpGranted())
      .rewards(rewards)
      .completedAt(response.completedAt())
      .build();
  }

  public AchievementTierDatabaseModel mapZoom(AchievementCompletedZoomMessage response) {
    // The message carries its own achievementId, so no pair is needed. The message's score becomes
    // currentScore and completedDate becomes completedAt.
    return AchievementTierDatabaseModel.builder()
        .serverId(response.index())
        .index(response.index())
        .achievementId(response.achievementId())
        .targetScore(response.targetScore())
        .currentScore(response.score())
        .rewards(response.rewards().toString())
        .completedAt(response.completedDate())
        .build(); 
  }
}
