/*
 * Immutable domain model of one achievement, with its tiers summarised into totals: the scores and
 * targets added up to the current tier, that tier's index, the tier count and its XP reward. It
 * also builds the localized description by choosing the singular or plural English text and
 * filling in the target. A tier frame image name is picked from where a tier sits among all tiers.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.wwf2.free.AchievementBuilders;

import java.util.Date;

@AutoValue
public abstract class Achievement {

    public abstract long id();

    public abstract AchievementCategory category();

    public abstract String type();

    public abstract String image();

    public abstract String title();

    public abstract AchievementResponse.Description descriptionData();

    public abstract int priority();

    @Nullable
    public abstract Date updatedAt();

    @Nullable
    public abstract Integer cumulativeScore();

    /**
     * Sum of the tier scores up to and including the current tier, as filled in by
     * AchievementMapper.
     */
    public abstract int progress();

    public abstract boolean completed();

    public abstract int targetScore();

    public abstract int currentTierIndex();

    public abstract int numTiers();

    public abstract long xpReward();

    public String getLocalizedDescription()
    {
        return getLocalizedDescription(targetScore());
    }

    /**
     * Only the English language data is read. A targetValue of exactly 1 selects the singular
     * string, and any other value, 0 included, selects the plural. Every <target_score> token is
     * then replaced by the number.
     */
    public String getLocalizedDescription(int targetValue)
    {
        AchievementResponse.Description.LanguageData data = descriptionData().englishLanguageData();
        String rawDescription = ((targetValue == 1) ? data.singularString() : data.pluralString());
        rawDescription = rawDescription.replaceAll("<target_score>", String.valueOf(targetValue));
        return rawDescription;
    }

    public String getTierFrameName() {
       return getTierFrameName(currentTierIndex());
    }

    // Maps the tier number onto one of the frames 01..30; a single-tier achievement uses frame 30.
    public String getTierFrameName(int tierNumber) {

        int frameNumber;
        if(numTiers() == 1) {
            frameNumber = 30;
        } else {
            // The tier position is scaled linearly onto 30 frames. With 5 tiers, tier 2 gives
            // ceil(1/4*30)=8, tier 3 gives 15 and tier 5 gives 30; tier 1 gives 0, which max
            // raises to 1.
            frameNumber = Math.max(1, (int) Math.ceil((tierNumber - 1.0) / (numTiers() - 1) * 30.0));
        }

        // Numbers below 10 are zero-padded to two digits, for example achievement_tier_08.
        if (frameNumber > 9) {
            return "achievement_tier_" + frameNumber;
        }
        else {
            return "achievement_tier_0" + frameNumber;
        }
    }

    public static Builder builder() {
        return new AchievementBuilders.Builder();
    }

    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder category(AchievementCategory category);

        public abstract Builder type(String type);

        public abstract Builder image(String image);

        public abstract Builder title(String title);

        public abstract Builder descriptionData(AchievementResponse.Description descriptionData);

        public abstract Builder priority(int priority);

        public abstract Builder updatedAt(Date updatedAt);

        public abstract Builder cumulativeScore(Integer cumulativeScore);

        public abstract Builder progress(int progress);

        public abstract Builder completed(boolean completed);

        public abstract Builder targetScore(int targetScore);

        public abstract Builder currentTierIndex(int currentTierIndex);

        public abstract Builder numTiers(int numTiers);

        public abstract Builder xpReward(long xpReward);

        public abstract Achievement build();
    }
}
