/*
 * Creates PrivacySettingsSection objects for the injection graph from thirteen providers, one per
 * constructor argument, kept in final fields. On each get() it resolves every provider once and
 * hands the values to the section's constructor in a fixed order. The static create() wraps the
 * providers in a new factory, and newPrivacySettingsSection() builds a section directly from
 * values already resolved. Both work because the section's constructor is package-private and this
 * class is in the same package.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.ui.MemoriesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers only see a get() that returns a fully built section.
 */
public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * Eight of the thirteen providers supply row presenters. They are resolved on every get(),
   * including those the section then leaves out because their flag is off.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter>
      leaderboardVisibleSettingsPresenterProvider;

  private final Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsPresenterProvider;

  private final Provider<FindFriendsFromContactSettingsPresenter>
      findFriendsFromContactSettingsPresenterProvider;

  private final Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider;

  private final Provider<ManageBlockListSettingsPresenter>
      manageBlockListSettingsPresenterProvider;

  private final Provider<MatchOfTheDayVisibleSettingsPresenter>
      matchOfTheDayVisibleSettingsPresenterProvider;

  /**
   * This provider and the ones for DiscoverEOSConfig, W3MatchOfTheDayManager, GdprEosConfig and
   * MemoriesEOSConfig supply the flag sources the section consults once while building its list.
   */
  private final Provider<W2ContactsEOSConfig> w2ContactsEOSConfigProvider;

  private final Provider<DiscoverEOSConfig> discoverEOSConfigProvider;

  /**
   * Unlike the other flag sources, this is a manager, and its isExperimentEnabled() decides
   * whether the match-of-the-day row appears.
   */
  private final Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider;

  private final Provider<GdprRequestDataSettingsPresenter>
      gdprRequestDataSettingsPresenterProvider;

  /**
   * Resolved alongside the GDPR request-data presenter; the section includes that presenter only
   * when this config reports isEnabled().
   */
  private final Provider<GdprEosConfig> gdprEosConfigProvider;

  private final Provider<MemoriesSettingsPresenter> memoriesSettingsPresenterProvider;

  /**
   * Its isMasterOn() result decides whether the memories presenter is listed.
   */
  private final Provider<MemoriesEOSConfig> memoriesEOSConfigProvider;

  /**
   * Only stores the providers and resolves none of them, so creating the factory triggers no
   * presenter or config construction.
   */
  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsPresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter>
          findFriendsFromContactSettingsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListSettingsPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter>
          matchOfTheDayVisibleSettingsPresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsEOSConfigProvider,
      Provider<DiscoverEOSConfig> discoverEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter> gdprRequestDataSettingsPresenterProvider,
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<MemoriesSettingsPresenter> memoriesSettingsPresenterProvider,
      Provider<MemoriesEOSConfig> memoriesEOSConfigProvider) {
    this.leaderboardVisibleSettingsPresenterProvider =
        leaderboardVisibleSettingsPresenterProvider;
    this.playSomeoneNewSettingsPresenterProvider = playSomeoneNewSettingsPresenterProvider;
    this.findFriendsFromContactSettingsPresenterProvider =
        findFriendsFromContactSettingsPresenterProvider;
    this.optimizeAppSettingsPresenterProvider = optimizeAppSettingsPresenterProvider;
    this.manageBlockListSettingsPresenterProvider = manageBlockListSettingsPresenterProvider;
    this.matchOfTheDayVisibleSettingsPresenterProvider =
        matchOfTheDayVisibleSettingsPresenterProvider;
    this.w2ContactsEOSConfigProvider = w2ContactsEOSConfigProvider;
    this.discoverEOSConfigProvider = discoverEOSConfigProvider;
    this.w3MatchOfTheDayManagerProvider = w3MatchOfTheDayManagerProvider;
    this.gdprRequestDataSettingsPresenterProvider = gdprRequestDataSettingsPresenterProvider;
    this.gdprEosConfigProvider = gdprEosConfigProvider;
    this.memoriesSettingsPresenterProvider = memoriesSettingsPresenterProvider;
    this.memoriesEOSConfigProvider = memoriesEOSConfigProvider;
  }

  @Override
  public PrivacySettingsSection get() {
    // Resolves all thirteen providers in the exact parameter order of the section's constructor;
    // the types are distinct, so a reordering mistake would fail to compile rather than swap
    // values. Because every provider is called each time, a second get() repeats the whole
    // resolution and the section reads its flags again. Whether the presenters are new objects
    // depends on their bindings, not on this factory. Any exception from a provider or from the
    // section's constructor propagates to the caller.
    return new PrivacySettingsSection(
        leaderboardVisibleSettingsPresenterProvider.get(),
        playSomeoneNewSettingsPresenterProvider.get(),
        findFriendsFromContactSettingsPresenterProvider.get(),
        optimizeAppSettingsPresenterProvider.get(),
        manageBlockListSettingsPresenterProvider.get(),
        matchOfTheDayVisibleSettingsPresenterProvider.get(),
        w2ContactsEOSConfigProvider.get(),
        discoverEOSConfigProvider.get(),
        w3MatchOfTheDayManagerProvider.get(),
        gdprRequestDataSettingsPresenterProvider.get(),
        gdprEosConfigProvider.get(),
        memoriesSettingsPresenterProvider.get(),
        memoriesEOSConfigProvider.get());
  }

  /**
   * Static counterpart to the constructor; it does no work beyond wrapping the providers and
   * returns the factory typed as Factory<PrivacySettingsSection>.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsPresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter>
          findFriendsFromContactSettingsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListSettingsPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter>
          matchOfTheDayVisibleSettingsPresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsEOSConfigProvider,
      Provider<DiscoverEOSConfig> discoverEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter> gdprRequestDataSettingsPresenterProvider,
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<MemoriesSettingsPresenter> memoriesSettingsPresenterProvider,
      Provider<MemoriesEOSConfig> memoriesEOSConfigProvider) {
    return new PrivacySettingsSection_Factory(
        leaderboardVisibleSettingsPresenterProvider,
        playSomeoneNewSettingsPresenterProvider,
        findFriendsFromContactSettingsPresenterProvider,
        optimizeAppSettingsPresenterProvider,
        manageBlockListSettingsPresenterProvider,
        matchOfTheDayVisibleSettingsPresenterProvider,
        w2ContactsEOSConfigProvider,
        discoverEOSConfigProvider,
        w3MatchOfTheDayManagerProvider,
        gdprRequestDataSettingsPresenterProvider,
        gdprEosConfigProvider,
        memoriesSettingsPresenterProvider,
        memoriesEOSConfigProvider);
  }

  /**
   * Builds a section from values already in hand, skipping the providers entirely. The flag checks
   * still happen inside the section's constructor, so the same inputs yield the same row list that
   * get() would.
   */
  public static PrivacySettingsSection newPrivacySettingsSection(
      LeaderboardVisibleSettingsPresenter leaderboardVisibleSettingsPresenter,
      PlaySomeoneNewSettingsPresenter playSomeoneNewSettingsPresenter,
      FindFriendsFromContactSettingsPresenter findFriendsFromContactSettingsPresenter,
      OptimizeAppSettingsPresenter optimizeAppSettingsPresenter,
      ManageBlockListSettingsPresenter manageBlockListSettingsPresenter,
      MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettingsPresenter,
      W2ContactsEOSConfig w2ContactsEOSConfig,
      DiscoverEOSConfig discoverEOSConfig,
      W3MatchOfTheDayManager w3MatchOfTheDayManager,
      GdprRequestDataSettingsPresenter gdprRequestDataSettingsPresenter,
      GdprEosConfig gdprEosConfig,
      MemoriesSettingsPresenter memoriesSettingsPresenter,
      MemoriesEOSConfig memoriesEOSConfig) {
    // Passes the arguments through unchanged and in the same order as get(), so both paths
    // construct identical sections from identical inputs.
    return new PrivacySettingsSection(
        leaderboardVisibleSettingsPresenter,
        playSomeoneNewSettingsPresenter,
        findFriendsFromContactSettingsPresenter,
        optimizeAppSettingsPresenter,
        manageBlockListSettingsPresenter,
        matchOfTheDayVisibleSettingsPresenter,
        w2ContactsEOSConfig,
        discoverEOSConfig,
        w3MatchOfTheDayManager,
        gdprRequestDataSettingsPresenter,
        gdprEosConfig,
        memoriesSettingsPresenter,
        memoriesEOSConfig);
  }
}
