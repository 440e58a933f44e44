/*
 * Flattens an AchievementLevels response into one database model per level. Each model copies the
 * level number as its server id, plus the XP needed for the next level and the grant's package
 * name, and the output keeps the response's level order.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchievementLevelsModelMapper implements Mapper<AchievementLevels, List<AchievementLevelsDatabaseModel>> {
    @Inject
    AchievementLevelsModelMapper() {}

    @Override
    public List<AchievementLevelsDatabaseModel> map(AchievementLevels achievementLevels) {
        List<AchievementLevels.Level> levels = achievementLevels.achievementLevels();
        // An empty levels list gives an empty result. A grant whose package name is null passes
        // that null through, but a Level with no grant object would throw at
        // levelGrant().packageName().
        List<AchievementLevelsDatabaseModel> levelTierModels = new ArrayList<>();
        for (AchievementLevels.Level level : levels) {
            levelTierModels.add(AchievementLevelsDatabaseModel.builder()
                    .serverId(level.level())
                    .levelXPGoal(level.xpToNextLevel())
                    .grant(level.levelGrant().packageName())
                    .build()
            );
        }

        return levelTierModels;
    }
}
