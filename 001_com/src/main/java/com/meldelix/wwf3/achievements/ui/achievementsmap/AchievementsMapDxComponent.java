/*
 * Dagger subcomponent that combines the map module and the schedulers module under the PerFragment
 * scope, and injects an AchievementsMapActivity.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
      AchievementsMapDxModule.class,
      SchedulersDxModule.class
    }
)
@PerFragment
public interface AchievementsMapDxComponent {
    void inject(AchievementsMapActivity activity);
}
