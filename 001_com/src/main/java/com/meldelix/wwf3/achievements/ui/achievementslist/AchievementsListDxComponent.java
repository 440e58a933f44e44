/*
 * Dagger subcomponent in PerFragment scope that combines the achievements list module with the
 * schedulers module, with injection into AchievementsListActivity as its only entry point.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent (
        modules = {
                AchievementsListDxModule.class,
                SchedulersDxModule.class
        })
@PerFragment
public interface AchievementsListDxComponent {
    void inject(AchievementsListActivity achievementsListActivity);
}
