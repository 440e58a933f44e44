/*
 * Dagger Factory that returns a new RewardsSummaryDialogPresenterFactory on each get(), giving it
 * the item presenter factory provider itself so that resolution waits until a presenter is
 * created. The static create() wraps a provider in a new instance.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsSummaryDialogPresenterFactory_Factory
    implements
      Factory<RewardsSummaryDialogPresenterFactory>
{
  private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;

  public RewardsSummaryDialogPresenterFactory_Factory(
      Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider)
  {
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
  }

  @Override
  public RewardsSummaryDialogPresenterFactory get()
  {
    return new RewardsSummaryDialogPresenterFactory(itemPresenterFactoryProvider);
  }

  public static Factory<RewardsSummaryDialogPresenterFactory> create(
      Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider)
  {
    return new RewardsSummaryDialogPresenterFactory_Factory(itemPresenterFactoryProvider);
  }
}
