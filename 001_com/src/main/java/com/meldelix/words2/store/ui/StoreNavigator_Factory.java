/*
 * Supplies StoreNavigator instances for injection. Both the activity and the economy config are
 * resolved from their providers on every get() call, and each call returns a new navigator.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreNavigator_Factory implements Factory<StoreNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  public StoreNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<EconomyEOSConfig> economyConfigProvider) {
    this.activityProvider = activityProvider;
    this.economyConfigProvider = economyConfigProvider;
  }

  @Override
  public StoreNavigator get() {
    // Resolves both providers at this point. A navigator therefore keeps the activity and config
    // values that were current when it was built.
    return new StoreNavigator(activityProvider.get(), economyConfigProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers. Nothing is resolved until get().
   */
  public static Factory<StoreNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<EconomyEOSConfig> economyConfigProvider) {
    return new StoreNavigator_Factory(activityProvider, economyConfigProvider);
  }
}
