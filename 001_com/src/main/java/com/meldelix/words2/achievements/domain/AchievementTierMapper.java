/*
 * Copies one stored tier row field by field into a Tier domain object: index, title, scores,
 * hidden flag, XP granted and completion time. The rewards column is not carried over.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.wwf3.mapper.Mapper;

import javax.inject.Inject;

public class AchievementTierMapper implements Mapper<AchievementTierDatabaseModel, Tier> {

    /**
     * The mapper has no dependencies, so its injected constructor takes nothing.
     */
    @Inject
    public AchievementTierMapper() {

    }

    @Override
    public Tier map(AchievementTierDatabaseModel tierDataModel) {
        Tier tier = Tier.builder()
                .index(tierDataModel.index())
                .title(tierDataModel.title())
                .currentScore(tierDataModel.currentScore())
                .targetScore(tierDataModel.targetScore())
                .cumulativeTargetScore(tierDataModel.cumulativeTargetScore())
                .hidden(tierDataModel.hidden())
                .xpGranted(tierDataModel.xpGranted())
                .completedAt(tierDataModel.completedAt())
                .build();

        return tier;
    }
}
