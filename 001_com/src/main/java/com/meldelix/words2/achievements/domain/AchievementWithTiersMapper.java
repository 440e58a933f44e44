/*
 * Builds an AchievementWithTiers from a stored achievement row and its tier rows.
 * AchievementMapper makes the summary Achievement from the whole pair, and AchievementTierMapper
 * maps each tier row into a Tier, keeping the list order.
 */
package com.meldelix.words2.achievements.domain;

import androidx.core.util.Pair;

import com.meldelix.words2.achievements.data.AchievementDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchievementWithTiersMapper implements Mapper<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>, AchievementWithTiers> {
    private AchievementMapper achievementMapper;
    private AchievementTierMapper tierMapper;

    @Inject
    public AchievementWithTiersMapper(AchievementMapper achievementMapper, AchievementTierMapper tierMapper) {
        this.achievementMapper = achievementMapper;
        this.tierMapper = tierMapper;
    }

    @Override
    public AchievementWithTiers map(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> from) {
        List<AchievementTierDatabaseModel> tiersModels = from.second;

        // The same tier list feeds both the summary and the per-tier list, so tier positions line
        // up with the 1-based lookups in AchievementWithTiers.
        Achievement achievement= achievementMapper.map(from);
        List<Tier> tiers = new ArrayList<>();
        for (AchievementTierDatabaseModel tierModel: tiersModels) {
            tiers.add(tierMapper.map(tierModel));
        }

        return AchievementWithTiers.create(achievement, tiers);
    }
}
