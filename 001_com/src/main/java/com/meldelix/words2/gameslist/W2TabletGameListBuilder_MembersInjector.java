/*
 * A Dagger MembersInjector that fills the injected fields of W2TabletGameListBuilder, including
 * the inherited appTrackingSection and weeklyChallengeSection. create() stores twelve Providers.
 * injectMembers calls get() on each provider and assigns the result to the matching field, and a
 * component's inject call for the builder relies on it. The static injectM… helpers each set one
 * field from one provider, so a single member can be injected on its own.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.AppTrackingSection;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.WeeklyChallengeSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesTabletSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2TabletGameListBuilder_MembersInjector
    implements MembersInjector<W2TabletGameListBuilder> {
  /**
   * The first two providers serve fields declared on the superclass; the rest serve fields
   * declared on W2TabletGameListBuilder itself.
   */
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<ResultGamesTabletSection> resultGamesSectionProvider;

  private final Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider;

  private final Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider;

  private final Provider<GameOverGamesTabletSection> gameOverGamesSectionProvider;

  private final Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider;

  private final Provider<AnnouncementsTabletSection> announcementsSectionProvider;

  private final Provider<ReferralsSection> referralsSectionProvider;

  private final Provider<DiscoverSection> discoverSectionProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  /**
   * Every provider has a different type, so passing two of them in swapped order fails to compile.
   */
  public W2TabletGameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<ResultGamesTabletSection> resultGamesSectionProvider,
      Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesTabletSection> gameOverGamesSectionProvider,
      Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsTabletSection> announcementsSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert appTrackingSectionProvider != null;
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    assert weeklyChallengeSectionProvider != null;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    assert resultGamesSectionProvider != null;
    this.resultGamesSectionProvider = resultGamesSectionProvider;
    assert yourMoveGamesSectionProvider != null;
    this.yourMoveGamesSectionProvider = yourMoveGamesSectionProvider;
    assert theirMoveGamesSectionProvider != null;
    this.theirMoveGamesSectionProvider = theirMoveGamesSectionProvider;
    assert gameOverGamesSectionProvider != null;
    this.gameOverGamesSectionProvider = gameOverGamesSectionProvider;
    assert findMoreGamesSectionProvider != null;
    this.findMoreGamesSectionProvider = findMoreGamesSectionProvider;
    assert announcementsSectionProvider != null;
    this.announcementsSectionProvider = announcementsSectionProvider;
    assert referralsSectionProvider != null;
    this.referralsSectionProvider = referralsSectionProvider;
    assert discoverSectionProvider != null;
    this.discoverSectionProvider = discoverSectionProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * Forwards to the constructor with the same parameter order.
   */
  public static MembersInjector<W2TabletGameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<ResultGamesTabletSection> resultGamesSectionProvider,
      Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesTabletSection> gameOverGamesSectionProvider,
      Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsTabletSection> announcementsSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new W2TabletGameListBuilder_MembersInjector(
        appTrackingSectionProvider,
        weeklyChallengeSectionProvider,
        resultGamesSectionProvider,
        yourMoveGamesSectionProvider,
        theirMoveGamesSectionProvider,
        gameOverGamesSectionProvider,
        findMoreGamesSectionProvider,
        announcementsSectionProvider,
        referralsSectionProvider,
        discoverSectionProvider,
        connectivityManagerProvider,
        discoverManagerProvider);
  }

  @Override
  public final void injectMembers(W2TabletGameListBuilder instance) {
    // A null builder fails at once with a clear message, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read once per injection, in declaration order. A provider that makes new
    // objects therefore gives each builder its own section instances.
    instance.appTrackingSection = appTrackingSectionProvider.get();
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
    instance.resultGamesSection = resultGamesSectionProvider.get();
    instance.yourMoveGamesSection = yourMoveGamesSectionProvider.get();
    instance.theirMoveGamesSection = theirMoveGamesSectionProvider.get();
    instance.gameOverGamesSection = gameOverGamesSectionProvider.get();
    instance.findMoreGamesSection = findMoreGamesSectionProvider.get();
    instance.announcementsSection = announcementsSectionProvider.get();
    instance.referralsSection = referralsSectionProvider.get();
    instance.discoverSection = discoverSectionProvider.get();
    // getSortedCells reads these two managers to decide whether discover appears, so they must be
    // set before it runs.
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.discoverManager = discoverManagerProvider.get();
  }

  /**
   * Each static helper below sets one field from one provider and leaves the others unchanged;
   * there is no such helper for the two inherited section fields.
   */
  public static void injectMResultGamesSection(
      W2TabletGameListBuilder instance,
      Provider<ResultGamesTabletSection> resultGamesSectionProvider) {
    instance.resultGamesSection = resultGamesSectionProvider.get();
  }

  public static void injectMYourMoveGamesSection(
      W2TabletGameListBuilder instance,
      Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider) {
    instance.yourMoveGamesSection = yourMoveGamesSectionProvider.get();
  }

  public static void injectMTheirMovesSection(
      W2TabletGameListBuilder instance,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider) {
    instance.theirMoveGamesSection = theirMoveGamesSectionProvider.get();
  }

  public static void injectMGameOverSection(
      W2TabletGameListBuilder instance,
      Provider<GameOverGamesTabletSection> gameOverGamesSectionProvider) {
    instance.gameOverGamesSection = gameOverGamesSectionProvider.get();
  }

  public static void injectMFindMoreGamesSection(
      W2TabletGameListBuilder instance,
      Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider) {
    instance.findMoreGamesSection = findMoreGamesSectionProvider.get();
  }

  public static void injectMAnnouncementsTabletSection(
      W2TabletGameListBuilder instance,
      Provider<AnnouncementsTabletSection> announcementsSectionProvider) {
    instance.announcementsSection = announcementsSectionProvider.get();
  }

  public static void injectMReferralsSection(
      W2TabletGameListBuilder instance, Provider<ReferralsSection> referralsSectionProvider) {
    instance.referralsSection = referralsSectionProvider.get();
  }

  /**
   * The discover section and the two managers that decide whether it shows each have a separate
   * helper, so replacing one leaves the others in place.
   */
  public static void injectMDiscoverSection(
      W2TabletGameListBuilder instance, Provider<DiscoverSection> discoverSectionProvider) {
    instance.discoverSection = discoverSectionProvider.get();
  }

  public static void injectMConnectivityManager(
      W2TabletGameListBuilder instance,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  /**
   * Like the other helpers, this overwrites any value injectMembers has already set.
   */
  public static void injectMDiscoverManager(
      W2TabletGameListBuilder instance, Provider<DiscoverManager> discoverManagerProvider) {
    instance.discoverManager = discoverManagerProvider.get();
  }
}
