/*
 * Dagger subcomponent, scoped per fragment, that pairs the level-up module with scheduler bindings
 * and injects AchievementLevelupDialogView through buildObjectGraph.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        AchievementLevelupDxModule.class,
        SchedulersDxModule.class
    }
)
@PerFragment
public interface AchievementLevelupDxComponent {

    void inject(AchievementLevelupDialogView achievementsView);

}
