/*
 * Creates a new DiscoverProfileSingleCardNavigator on each get call. Both dependencies are
 * resolved from their providers at that time, and the members injector is then applied to the new
 * instance. The static create method is a shorthand for the constructor with identical arguments.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DiscoverProfileSingleCardNavigator_Factory
    implements Factory<DiscoverProfileSingleCardNavigator> {
  /**
   * Runs after construction so member injection happens on every instance this factory returns.
   */
  private final MembersInjector<DiscoverProfileSingleCardNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileSingleCardNavigator_Factory(
      MembersInjector<DiscoverProfileSingleCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // These checks are skipped unless assertions are enabled, in which case a null provider only
    // surfaces on get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public DiscoverProfileSingleCardNavigator get() {
    // Each call asks both providers again and builds a separate navigator, so no instance is
    // reused across calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscoverProfileSingleCardNavigator(activityProvider.get(), discoverManagerProvider.get()));
  }

  public static Factory<DiscoverProfileSingleCardNavigator> create(
      MembersInjector<DiscoverProfileSingleCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileSingleCardNavigator_Factory(
        membersInjector, activityProvider, discoverManagerProvider);
  }
}
