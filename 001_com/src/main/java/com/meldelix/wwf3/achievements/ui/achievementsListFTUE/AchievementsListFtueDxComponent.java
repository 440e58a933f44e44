/*
 * Per-fragment-scoped subcomponent that combines this package's module with the schedulers module
 * to inject the first-time dialog view.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
    AchievementsListFtueDxModule.class,
    SchedulersDxModule.class,
})
public interface AchievementsListFtueDxComponent {
    void inject(AchievementsListFtueDialogView achievementFirstVisitFtueDialogView);
}
