/*
 * Carries no values: an AutoValue type with no properties, whose create method returns a new
 * generated instance.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_OldAchievementsMapNavigatorData;

@AutoValue
public abstract class OldAchievementsMapNavigatorData {
    public static OldAchievementsMapNavigatorData create() {
        return new AutoValue_OldAchievementsMapNavigatorData();
    }
}
