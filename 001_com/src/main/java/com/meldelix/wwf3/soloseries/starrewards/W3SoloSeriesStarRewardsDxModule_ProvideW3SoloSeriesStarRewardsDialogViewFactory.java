/*
 * Exposes the dialog view stored in the star-rewards module as a Factory, so what gets injected is
 * exactly the view the module was built with.
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory implements Factory<W3SoloSeriesStarRewardsDialogView> {
  private final W3SoloSeriesStarRewardsDxModule module;

  public W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory(W3SoloSeriesStarRewardsDxModule module) {
    this.module = module;
  }

  @Override
  public W3SoloSeriesStarRewardsDialogView get() {
    // Reads the module's field directly rather than calling a method; a module built with a null
    // view makes every get() throw with this message.
    return Preconditions.checkNotNull(module.dialogView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SoloSeriesStarRewardsDialogView> create(W3SoloSeriesStarRewardsDxModule module) {
    return new W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory(module);
  }

  public static W3SoloSeriesStarRewardsDialogView proxyProvideW3SoloSeriesStarRewardsDialogView(W3SoloSeriesStarRewardsDxModule module) {
    // Returns the field as is, with no null check.
    return module.dialogView;
  }
}
