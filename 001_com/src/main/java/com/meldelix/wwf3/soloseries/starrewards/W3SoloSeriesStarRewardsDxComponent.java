/*
 * Declares a fragment-scoped subcomponent that combines the schedulers module with the
 * star-rewards module and fills the injected members of a W3SoloSeriesStarRewardsDialogView.
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;

import dagger.Subcomponent;

@Subcomponent(modules = {
    SchedulersDxModule.class,
    W3SoloSeriesStarRewardsDxModule.class})
@PerFragment
public interface W3SoloSeriesStarRewardsDxComponent {
    void inject(W3SoloSeriesStarRewardsDialogView dialogView);
}
