/*
 * Converts one AchievementResponse into a database achievement row plus its tier rows, returned
 * together as a Pair. Each tier goes to the injected tier mapper paired with the parent
 * achievement id, so the rows can be linked. The description object is flattened to a JSON string
 * with the Gson named wf_autovalue_gson.
 */
package com.meldelix.words2.achievements.data.mappers;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AchievementAndTierDatabaseModelMapper
    implements Mapper<AchievementResponse, Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> {
  private AchievementTierDatabaseModelMapper tierMapper;
  private Gson gson;

  @Inject
  AchievementAndTierDatabaseModelMapper(AchievementTierDatabaseModelMapper tierMapper, @Named("wf_autovalue_gson") Gson gson) {
    this.tierMapper = tierMapper;
    this.gson = gson;
  }

  @Override
  public Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> map(AchievementResponse achievementResponse) {
    // This stays null, not an empty list, when the response has no tiers, so the pair's second
    // element is null in that case.
    List<AchievementTierDatabaseModel> tiers = null;
    if(!ListUtils.isEmpty(achievementResponse.tiers())) {
      tiers = new ArrayList<>(achievementResponse.tiers().size());
      for (TierResponse response : achievementResponse.tiers()) {
        // Tags each tier with its owning achievement's id, so every tier of achievement 7 gets
        // achievementId 7.
        Pair<TierResponse, Integer> tierResponseAchievementId = new Pair<>(response, achievementResponse.id());
        tiers.add(tierMapper.map(tierResponseAchievementId));
      }
    }

    String description = null;
    if (achievementResponse.descriptionString() != null) {
      // The nested description is stored as JSON text. A missing description stays null rather
      // than becoming the string "null".
      description = gson.toJson(achievementResponse.descriptionString(), AchievementResponse.Description.class);
    }

    // Create the achievement model
    AchievementDatabaseModel achievement = AchievementDatabaseModel.builder()
        .category(achievementResponse.category())
        .description(description)
        .image(achievementResponse.image())
        .cumulativeScore(achievementResponse.cumulativeScore())
        .priority(achievementResponse.priority())
        .serverId(achievementResponse.id())
        .type(achievementResponse.type())
        .updatedAt(achievementResponse.updatedAt())
        .build();

    return new Pair<>(achievement, tiers);
  }
}
