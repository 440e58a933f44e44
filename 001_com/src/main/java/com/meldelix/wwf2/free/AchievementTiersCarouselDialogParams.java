package com.meldelix.wwf2.free;

import com.google.auto.value.AutoValue;

/**
 * The achievement whose tiers the tiers carousel dialog shows.
 */
@AutoValue
public abstract class AchievementTiersCarouselDialogParams {
    public abstract long achievementId();

    public static AchievementTiersCarouselDialogParams create(long achievementId) {
        return new AutoValue_AchievementTiersCarouselDialogParams(achievementId);
    }
}
