/*
 * Pairs an Achievement with its list of Tier objects and answers per-tier questions by 1-based
 * tier index: description, title and XP reward. An index outside 1 to size returns null, or 0 for
 * the XP reward.
 */
package com.meldelix.words2.achievements.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueAchievementWithTiers;

import java.util.List;

@AutoValue
public abstract class AchievementWithTiers {

    public abstract Achievement achievement();

    public abstract List<Tier> tiers();

    public String getLocalizedDescription(int tierIndex) {
        Tier tier = getTier(tierIndex);
        if (tier == null) {
            return null;
        } else {
            // The description is filled with this tier's cumulative target rather than the
            // achievement's total target.
            return achievement().getLocalizedDescription(tier.cumulativeTargetScore());
        }
    }

    public String getTitle(int tierIndex) {
        Tier tier = getTier(tierIndex);
        if (tier == null) {
            return null;
        } else {
            return tier.title();
        }
    }

    public String getImage() {
        return achievement().image();
    }

    public int getXpReward(int tierIndex) {
        Tier tier = getTier(tierIndex);
        if (tier == null) {
            return 0;
        } else {
            return tier.xpGranted();
        }
    }

    // Tier indices start at 1.
    private Tier getTier(int tierIndex) {
        if (tierIndex <= 0 || tierIndex > tiers().size()) {
            return null;
        } else {
            // Index 1 reads list position 0. With three tiers, index 3 reads position 2 and index
            // 4 returns null.
            return tiers().get(tierIndex - 1);
        }
    }

    public static AchievementWithTiers create(Achievement achievement, List<Tier> tiers) {
        return new AutoValueAchievementWithTiers(achievement, tiers);
    }
}
