/*
 * Creates StoreNavigator instances for a caller-supplied activity. The economy config is taken
 * from the provider each time create() runs.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StoreNavigatorFactory {

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  @Inject
  public StoreNavigatorFactory(Provider<EconomyEOSConfig> economyConfigProvider) {
    this.economyConfigProvider = economyConfigProvider;
  }

  public final StoreNavigator create(Words2UXBaseActivity activity) {
    // Returns a new navigator on each call. Each one has its own tab state.
    return new StoreNavigator(activity, economyConfigProvider.get());
  }
}
