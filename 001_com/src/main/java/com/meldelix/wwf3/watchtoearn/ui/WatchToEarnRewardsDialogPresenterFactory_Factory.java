/*
 * Dagger Factory that supplies WatchToEarnRewardsDialogPresenterFactory. It passes its three
 * providers through to that factory's constructor without resolving them, so the item presenter
 * factory, manager and taxonomy helper are fetched only when a presenter is created.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRewardsDialogPresenterFactory_Factory implements Factory<WatchToEarnRewardsDialogPresenterFactory> {
  private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;

  private final Provider<WatchToEarnManager> managerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Only stores the three providers and resolves nothing at construction.
   */
  public WatchToEarnRewardsDialogPresenterFactory_Factory(Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider, Provider<WatchToEarnManager> managerProvider, Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {  
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final WatchToEarnRewardsDialogPresenterFactory get() {  
    // Each get returns a new presenter factory, and all of them share the same providers.
    return new WatchToEarnRewardsDialogPresenterFactory(itemPresenterFactoryProvider, managerProvider, taxonomyHelperProvider);
  }

  /**
   * Static wiring entry that does the same as the constructor.
   */
  public static Factory<WatchToEarnRewardsDialogPresenterFactory> create(Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider, Provider<WatchToEarnManager> managerProvider, Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {  
    return new WatchToEarnRewardsDialogPresenterFactory_Factory(itemPresenterFactoryProvider, managerProvider, taxonomyHelperProvider);
  }
}
