/*
 * Dagger subcomponent, scoped per fragment, that injects the book detail dialog using its own
 * module plus the schedulers module.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { AchievementBookDetailDxModule.class, SchedulersDxModule.class })
public interface AchievementBookDetailDxComponent {
    void inject(AchievementBookDetailDialogView dialog);
}
