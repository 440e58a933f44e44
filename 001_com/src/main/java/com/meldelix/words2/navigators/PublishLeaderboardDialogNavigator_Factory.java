/*
 * Builds PublishLeaderboardDialogNavigator objects for Dagger. The factory keeps a MembersInjector
 * and one Provider for each of the three constructor arguments. Each get() call reads all three
 * providers, constructs the navigator and runs member injection on it before returning it.
 * create() is a static shortcut for the constructor, and the stored providers are final.
 */
package com.meldelix.words2.navigators;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishLeaderboardDialogNavigator_Factory
    implements Factory<PublishLeaderboardDialogNavigator> {
  /**
   * Applied to each new navigator after construction, so injected fields override nothing the
   * constructor set.
   */
  private final MembersInjector<PublishLeaderboardDialogNavigator>
      publishLeaderboardDialogNavigatorMembersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<LeaderboardTaxonomyHelper> leaderboardTaxonomyHelperProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Stores the providers without calling them; they are first resolved in get().
   */
  public PublishLeaderboardDialogNavigator_Factory(
      MembersInjector<PublishLeaderboardDialogNavigator>
          publishLeaderboardDialogNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<LeaderboardTaxonomyHelper> leaderboardTaxonomyHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // These checks run only when Java assertions are enabled; with assertions off, a null provider
    // surfaces as an exception in get().
    assert publishLeaderboardDialogNavigatorMembersInjector != null;
    this.publishLeaderboardDialogNavigatorMembersInjector =
        publishLeaderboardDialogNavigatorMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert leaderboardTaxonomyHelperProvider != null;
    this.leaderboardTaxonomyHelperProvider = leaderboardTaxonomyHelperProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Each call builds a separate navigator, so two callers never share one through this factory.
   */
  @Override
  public PublishLeaderboardDialogNavigator get() {
    // The arguments follow the constructor order: activity, taxonomy helper, FacebookManager.
    return MembersInjectors.injectMembers(
        publishLeaderboardDialogNavigatorMembersInjector,
        new PublishLeaderboardDialogNavigator(
            activityProvider.get(),
            leaderboardTaxonomyHelperProvider.get(),
            facebookManagerProvider.get()));
  }

  /**
   * Returns the same object the constructor would, typed as Factory.
   */
  public static Factory<PublishLeaderboardDialogNavigator> create(
      MembersInjector<PublishLeaderboardDialogNavigator>
          publishLeaderboardDialogNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<LeaderboardTaxonomyHelper> leaderboardTaxonomyHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new PublishLeaderboardDialogNavigator_Factory(
        publishLeaderboardDialogNavigatorMembersInjector,
        activityProvider,
        leaderboardTaxonomyHelperProvider,
        facebookManagerProvider);
  }
}
