/*
 * Turns a whole AchievementsResponse into a list of achievement/tier pairs. Each
 * AchievementResponse goes to the injected per-achievement mapper, and the results are collected
 * in server order, so element i of the output matches element i of achievements().
 */
package com.meldelix.words2.achievements.data.mappers;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchievementAndTierDatabaseModelListMapper
  implements Mapper<AchievementsResponse, List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> > {
  private AchievementAndTierDatabaseModelMapper achievementAndTierMapper;

  @Inject
  AchievementAndTierDatabaseModelListMapper(AchievementAndTierDatabaseModelMapper achievementAndTierMapper) {
    this.achievementAndTierMapper = achievementAndTierMapper;
  }

  @Override
  public List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> map(@NonNull
                                                                                        AchievementsResponse achievementResponse) {
    // The list is presized to the response count. An empty achievements list yields an empty
    // result, while a null list would throw here because size() is called on it directly.
    List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements = new ArrayList<>(achievementResponse.achievements().size());
    for (AchievementResponse response : achievementResponse.achievements()) {
      // A pair's tier list is null when its achievement has no tiers, so consumers of this list
      // must handle that.
      achievements.add(achievementAndTierMapper.map(response));
    }

    return achievements;
  }
}
