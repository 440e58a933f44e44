/*
 * Dagger factory for FacebookButtonPresenter. It stores six providers plus a members injector.
 * Each get call takes one value from every provider, passes them to the presenter constructor and
 * returns the presenter after MembersInjectors.injectMembers. No instance is cached, so each get
 * builds a new presenter, whose constructor reads the Facebook session at that moment to choose
 * its label.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FacebookButtonPresenter_Factory implements Factory<FacebookButtonPresenter> {
  private final MembersInjector<FacebookButtonPresenter> membersInjector;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Supplies the activity, which the presenter then holds only weakly; the factory keeps a
   * reference to this provider, not to any activity.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<MultiFriendSelectorManager> friendSelectorProvider;

  private final Provider<W2ReactUXTaxonomyHelper> taxonomyProvider;

  private final Provider<W2ReactUXEOSConfig> eosConfigProvider;

  public FacebookButtonPresenter_Factory(
      MembersInjector<FacebookButtonPresenter> membersInjector,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MultiFriendSelectorManager> friendSelectorProvider,
      Provider<W2ReactUXTaxonomyHelper> taxonomyProvider,
      Provider<W2ReactUXEOSConfig> eosConfigProvider) {
    // The null checks rely on Java assert, which is skipped unless assertions are enabled, so a
    // null provider would only show up as an exception in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert friendSelectorProvider != null;
    this.friendSelectorProvider = friendSelectorProvider;
    assert taxonomyProvider != null;
    this.taxonomyProvider = taxonomyProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public FacebookButtonPresenter get() {
    // Every provider's get runs once per call, so a provider that builds fresh objects gives each
    // presenter its own.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FacebookButtonPresenter(
            facebookManagerProvider.get(),
            activityProvider.get(),
            trackHelperProvider.get(),
            friendSelectorProvider.get(),
            taxonomyProvider.get(),
            eosConfigProvider.get()));
  }

  /**
   * Static form of the constructor with no extra checks or caching.
   */
  public static Factory<FacebookButtonPresenter> create(
      MembersInjector<FacebookButtonPresenter> membersInjector,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MultiFriendSelectorManager> friendSelectorProvider,
      Provider<W2ReactUXTaxonomyHelper> taxonomyProvider,
      Provider<W2ReactUXEOSConfig> eosConfigProvider) {
    return new FacebookButtonPresenter_Factory(
        membersInjector,
        facebookManagerProvider,
        activityProvider,
        trackHelperProvider,
        friendSelectorProvider,
        taxonomyProvider,
        eosConfigProvider);
  }
}
