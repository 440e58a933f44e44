/*
 * Declares the per-fragment injector that fills an AchievementCompletedFtueView's dependencies
 * from AchievementCompletedFtueDxModule and SchedulersDxModule.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {AchievementCompletedFtueDxModule.class, SchedulersDxModule.class})
public interface AchievementCompletedFtueDxComponent {
    // Populates the given view's injected members from this component's bindings.
    void inject(AchievementCompletedFtueView view);
}
