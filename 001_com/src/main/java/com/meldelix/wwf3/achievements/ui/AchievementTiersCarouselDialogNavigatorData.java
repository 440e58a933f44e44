/*
 * AutoValue holder for the achievement id passed to the carousel navigator; create() builds the
 * generated value class directly.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AchievementTiersCarouselDialogNavigatorDataValue;

@AutoValue
public abstract class AchievementTiersCarouselDialogNavigatorData {
    public abstract Long achievementId();

    public static AchievementTiersCarouselDialogNavigatorData create(Long achievementId) {
        return new AchievementTiersCarouselDialogNavigatorDataValue(achievementId);
    }
}
