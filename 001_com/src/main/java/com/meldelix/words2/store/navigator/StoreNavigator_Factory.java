/*
 * Dagger factory for StoreNavigator. Each get asks the activity and economy-manager providers for
 * values, passes them to the constructor, then runs member injection on the result. create is a
 * static shortcut to the constructor.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreNavigator_Factory implements Factory<StoreNavigator> {
  private final MembersInjector<StoreNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public StoreNavigator_Factory(
      MembersInjector<StoreNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // The asserts check the three dependencies only when assertions are enabled at runtime;
    // otherwise nulls are stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public StoreNavigator get() {
    // Argument order must match StoreNavigator(activity, economyManager). injectMembers returns
    // the same instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector, new StoreNavigator(activityProvider.get(), economyManagerProvider.get()));
  }

  public static Factory<StoreNavigator> create(
      MembersInjector<StoreNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new StoreNavigator_Factory(membersInjector, activityProvider, economyManagerProvider);
  }
}
