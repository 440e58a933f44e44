package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.google.auto.value.AutoValue;

/**
 * The achievement whose tiers the tiers carousel dialog shows.
 */
@AutoValue
public abstract class AchievementTiersCarouselDialogParams extends BaseDialogPresenterData {
    public abstract long achievementId();

    /**
     * AutoValue supplies the implementing class, with equals and hashCode over achievementId.
     */
    public static AchievementTiersCarouselDialogParams create(long achievementId) {
        return new AutoValue_AchievementTiersCarouselDialogParams(achievementId);
    }
}
