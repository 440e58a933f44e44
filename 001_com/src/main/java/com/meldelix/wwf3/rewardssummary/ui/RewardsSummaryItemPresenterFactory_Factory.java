/*
 * Dagger Factory for the dependency-free RewardsSummaryItemPresenterFactory: create() always
 * returns the shared INSTANCE, while each get() builds a new item presenter factory.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import dagger.internal.Factory;

public final class RewardsSummaryItemPresenterFactory_Factory
    implements
      Factory<RewardsSummaryItemPresenterFactory>
{
  private static final RewardsSummaryItemPresenterFactory_Factory INSTANCE = new RewardsSummaryItemPresenterFactory_Factory();

  @Override
  public RewardsSummaryItemPresenterFactory get()
  {
    return new RewardsSummaryItemPresenterFactory();
  }

  public static Factory<RewardsSummaryItemPresenterFactory> create()
  {
    return INSTANCE;
  }
}
