/*
 * Turns the star-rewards module's provideActivity() into a Factory for Words2UXBaseActivity,
 * adding a null check in get().
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SoloSeriesStarRewardsDxModule module;

  public W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory(W3SoloSeriesStarRewardsDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity becomes a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SoloSeriesStarRewardsDxModule module) {
    return new W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory(module);
  }

  /**
   * Unlike get(), this returns the module's result with no null check.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W3SoloSeriesStarRewardsDxModule module) {
    return module.provideActivity();
  }
}
