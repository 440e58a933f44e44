/*
 * Supplies PrivacySettingsSection instances to Dagger by holding one Provider per constructor
 * argument, eleven in all: seven settings presenters, three config objects and the
 * match-of-the-day manager. The static create method or the constructor captures the providers
 * once, and each get call then asks every provider for a value and passes the values, in a fixed
 * order, to the section's constructor. The factory caches no section, so whether sections or their
 * dependencies are shared depends only on what the providers return.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * Providers are stored rather than resolved, so no presenter, config or manager is created until
   * get runs.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter>
      leaderboardVisibleSettingsPresenterProvider;

  private final Provider<PlaySomeoneNewSettingsPresenter>
      playSomeoneNewSettingsPresenterProvider;

  private final Provider<FindFriendsFromContactSettingsPresenter>
      findFriendsFromContactSettingsPresenterProvider;

  private final Provider<OptimizeAppSettingsPresenter>
      optimizeAppSettingsPresenterProvider;

  private final Provider<ManageBlockListSettingsPresenter>
      manageBlockListSettingsPresenterProvider;

  private final Provider<MatchOfTheDayVisibleSettingsPresenter>
      matchOfTheDayVisibleSettingsPresenterProvider;

  /**
   * The two contacts and discover config providers and the manager provider sit among the
   * presenter providers in the same place they hold in the section's constructor.
   */
  private final Provider<W2ContactsEOSConfig> w2ContactsEosConfigProvider;

  private final Provider<DiscoverEOSConfig> discoverEosConfigProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<GdprRequestDataSettingsPresenter>
      gdprRequestDataSettingsPresenterProvider;

  private final Provider<GdprEosConfig> gdprEosConfigProvider;

  /**
   * Every parameter has a distinct Provider type, so an argument passed in the wrong slot fails to
   * compile rather than quietly wiring the wrong dependency.
   */
  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter>
          leaderboardVisibleSettingsPresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter>
          playSomeoneNewSettingsPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter>
          findFriendsFromContactSettingsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider,
      Provider<ManageBlockListSettingsPresenter>
          manageBlockListSettingsPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter>
          matchOfTheDayVisibleSettingsPresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsEosConfigProvider,
      Provider<DiscoverEOSConfig> discoverEosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter>
          gdprRequestDataSettingsPresenterProvider,
      Provider<GdprEosConfig> gdprEosConfigProvider) {
    this.leaderboardVisibleSettingsPresenterProvider =
        leaderboardVisibleSettingsPresenterProvider;
    this.playSomeoneNewSettingsPresenterProvider =
        playSomeoneNewSettingsPresenterProvider;
    this.findFriendsFromContactSettingsPresenterProvider =
        findFriendsFromContactSettingsPresenterProvider;
    this.optimizeAppSettingsPresenterProvider =
        optimizeAppSettingsPresenterProvider;
    this.manageBlockListSettingsPresenterProvider =
        manageBlockListSettingsPresenterProvider;
    this.matchOfTheDayVisibleSettingsPresenterProvider =
        matchOfTheDayVisibleSettingsPresenterProvider;
    this.w2ContactsEosConfigProvider = w2ContactsEosConfigProvider;
    this.discoverEosConfigProvider = discoverEosConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.gdprRequestDataSettingsPresenterProvider =
        gdprRequestDataSettingsPresenterProvider;
    this.gdprEosConfigProvider = gdprEosConfigProvider;
  }

  /**
   * Calls each provider's get once per call, in parameter order, so a provider that creates new
   * objects yields fresh dependencies for every section. An exception from any provider stops
   * construction and propagates to the caller.
   */
  @Override
  public PrivacySettingsSection get() {
    return new PrivacySettingsSection(
        leaderboardVisibleSettingsPresenterProvider.get(),
        playSomeoneNewSettingsPresenterProvider.get(),
        findFriendsFromContactSettingsPresenterProvider.get(),
        optimizeAppSettingsPresenterProvider.get(),
        manageBlockListSettingsPresenterProvider.get(),
        matchOfTheDayVisibleSettingsPresenterProvider.get(),
        w2ContactsEosConfigProvider.get(),
        discoverEosConfigProvider.get(),
        matchOfTheDayManagerProvider.get(),
        gdprRequestDataSettingsPresenterProvider.get(),
        gdprEosConfigProvider.get());
  }

  /**
   * Static entry point that returns the factory typed only as Factory<PrivacySettingsSection>; it
   * forwards the eleven providers unchanged to the constructor.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter>
          leaderboardVisibleSettingsPresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter>
          playSomeoneNewSettingsPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter>
          findFriendsFromContactSettingsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider,
      Provider<ManageBlockListSettingsPresenter>
          manageBlockListSettingsPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter>
          matchOfTheDayVisibleSettingsPresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsEosConfigProvider,
      Provider<DiscoverEOSConfig> discoverEosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter>
          gdprRequestDataSettingsPresenterProvider,
      Provider<GdprEosConfig> gdprEosConfigProvider) {
    return new PrivacySettingsSection_Factory(
        leaderboardVisibleSettingsPresenterProvider, playSomeoneNewSettingsPresenterProvider, findFriendsFromContactSettingsPresenterProvider, optimizeAppSettingsPresenterProvider, manageBlockListSettingsPresenterProvider, matchOfTheDayVisibleSettingsPresenterProvider, w2ContactsEosConfigProvider, discoverEosConfigProvider, matchOfTheDayManagerProvider, gdprRequestDataSettingsPresenterProvider, gdprEosConfigProvider);
  }
}
