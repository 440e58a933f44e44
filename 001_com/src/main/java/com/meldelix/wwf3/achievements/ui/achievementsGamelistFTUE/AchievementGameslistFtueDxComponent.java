/*
 * Dagger subcomponent in the per-fragment scope that combines the games-list intro module with the
 * schedulers module to inject the dialog view's fields.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
    AchievementsGameslistFtueDxModule.class,
    SchedulersDxModule.class
})
@PerFragment
public interface AchievementGameslistFtueDxComponent {
    void inject(AchievementsGameslistFtueDialogView view);
}
