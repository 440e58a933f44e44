/*
 * Supplies TheirProfileNavigator instances to dependency injection. Each get() draws the activity,
 * user center and discover manager from their providers in constructor order, builds a new
 * navigator, and applies member injection before returning it. create() packs the four
 * collaborators into a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TheirProfileNavigator_Factory implements Factory<TheirProfileNavigator> {
  private final MembersInjector<TheirProfileNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public TheirProfileNavigator_Factory(
      MembersInjector<TheirProfileNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // Assertions fire only when the runtime enables them. Otherwise a null provider is kept and
    // surfaces as a NullPointerException the first time get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public TheirProfileNavigator get() {
    // Nothing is cached: two get() calls give two navigators, each holding whatever instances the
    // providers hand out at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TheirProfileNavigator(
            activityProvider.get(), userCenterProvider.get(), discoverManagerProvider.get()));
  }

  public static Factory<TheirProfileNavigator> create(
      MembersInjector<TheirProfileNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new TheirProfileNavigator_Factory(
        membersInjector, activityProvider, userCenterProvider, discoverManagerProvider);
  }
}
