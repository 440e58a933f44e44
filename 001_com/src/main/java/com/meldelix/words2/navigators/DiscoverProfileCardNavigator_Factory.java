/*
 * Creates a fresh DiscoverProfileCardNavigator per get call. It resolves the activity and discover
 * manager from their providers, constructs the navigator, then runs the members injector on it.
 * create forwards to the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DiscoverProfileCardNavigator_Factory
    implements Factory<DiscoverProfileCardNavigator> {
  /**
   * Applied to each new navigator after construction to handle any member injection.
   */
  private final MembersInjector<DiscoverProfileCardNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileCardNavigator_Factory(
      MembersInjector<DiscoverProfileCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // Effective only with assertions enabled. Without them, null providers are stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public DiscoverProfileCardNavigator get() {
    // Both providers are asked for instances on every call. Sharing of the manager or activity
    // therefore follows the providers' scopes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscoverProfileCardNavigator(activityProvider.get(), discoverManagerProvider.get()));
  }

  public static Factory<DiscoverProfileCardNavigator> create(
      MembersInjector<DiscoverProfileCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileCardNavigator_Factory(
        membersInjector, activityProvider, discoverManagerProvider);
  }
}
