/*
 * Creates the achievements debug section for Dagger. It holds twelve Providers, one per section
 * constructor parameter, and calls every one of them on each get(), so each call builds a new
 * section from freshly resolved presenters. The static create wraps a set of providers in a new
 * factory. The static newDebugAchievementsSection skips the providers and takes presenters that
 * are already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementsSection_Factory implements Factory<DebugAchievementsSection> {
  /**
   * Each field is read only by get(). The field order follows the section constructor's
   * parameters, not the field order of the section class.
   */
  private final Provider<DebugShowAchievementsListPresenter> listPresenterProvider;

  private final Provider<DebugShowAchievementCompletedScreenPresenter> completedScreenPresenterProvider;

  private final Provider<DebugAchievementsGameslistFtuePresenter> gameslistFtuePresenterProvider;

  private final Provider<DebugAchievementFirstVisitFtuePresenter> firstVisitFtuePresenterProvider;

  private final Provider<DebugAchievementLevelupPresenter> levelupPresenterProvider;

  private final Provider<DebugAchievementCompletedFtuePresenter> completedFtuePresenterProvider;

  private final Provider<DebugAchievementBookDetailPresenter> bookDetailPresenterProvider;

  /**
   * Like every provider here, this is consulted only when get() runs, never when the factory is
   * built.
   */
  private final Provider<DebugAchievementTiersCarouselDialogPresenter>
      tiersCarouselDialogPresenterProvider;

  private final Provider<DebugShowAchievementsMapPresenter> mapPresenterProvider;

  private final Provider<DebugAchievementAvatarPresenter> avatarPresenterProvider;

  /**
   * This is the definitions fetch presenter's provider. The progress fetch presenter has a
   * separate provider below, even though both presenters take the same repository type.
   */
  private final Provider<DebugFetchAchievementDefinitionsPresenter>
      fetchDefinitionsPresenterProvider;

  private final Provider<DebugFetchAchievementProgressPresenter> fetchProgressPresenterProvider;

  /**
   * Only stores the providers. No presenter is created and no provider is called until get(). If a
   * provider is null, that only shows up when get() dereferences it.
   */
  public DebugAchievementsSection_Factory(
      Provider<DebugShowAchievementsListPresenter> listPresenterProvider,
      Provider<DebugShowAchievementCompletedScreenPresenter> completedScreenPresenterProvider,
      Provider<DebugAchievementsGameslistFtuePresenter> gameslistFtuePresenterProvider,
      Provider<DebugAchievementFirstVisitFtuePresenter> firstVisitFtuePresenterProvider,
      Provider<DebugAchievementLevelupPresenter> levelupPresenterProvider,
      Provider<DebugAchievementCompletedFtuePresenter> completedFtuePresenterProvider,
      Provider<DebugAchievementBookDetailPresenter> bookDetailPresenterProvider,
      Provider<DebugAchievementTiersCarouselDialogPresenter> tiersCarouselDialogPresenterProvider,
      Provider<DebugShowAchievementsMapPresenter> mapPresenterProvider,
      Provider<DebugAchievementAvatarPresenter> avatarPresenterProvider,
      Provider<DebugFetchAchievementDefinitionsPresenter> fetchDefinitionsPresenterProvider,
      Provider<DebugFetchAchievementProgressPresenter> fetchProgressPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
    this.completedScreenPresenterProvider = completedScreenPresenterProvider;
    this.gameslistFtuePresenterProvider = gameslistFtuePresenterProvider;
    this.firstVisitFtuePresenterProvider = firstVisitFtuePresenterProvider;
    this.levelupPresenterProvider = levelupPresenterProvider;
    this.completedFtuePresenterProvider = completedFtuePresenterProvider;
    this.bookDetailPresenterProvider = bookDetailPresenterProvider;
    this.tiersCarouselDialogPresenterProvider = tiersCarouselDialogPresenterProvider;
    this.mapPresenterProvider = mapPresenterProvider;
    this.avatarPresenterProvider = avatarPresenterProvider;
    this.fetchDefinitionsPresenterProvider = fetchDefinitionsPresenterProvider;
    this.fetchProgressPresenterProvider = fetchProgressPresenterProvider;
  }

  @Override
  public DebugAchievementsSection get() {
    // The providers are called left to right in the section constructor's parameter order: list,
    // completed screen, games-list FTUE, first-visit FTUE, level-up, completed FTUE, book detail,
    // tiers carousel, map, avatar, fetch definitions, fetch progress. Swapping two arguments of
    // the same declared type in the constructor would need the matching swap here, because the
    // compiler would not catch it.
    return new DebugAchievementsSection(listPresenterProvider.get(), completedScreenPresenterProvider.get(), gameslistFtuePresenterProvider.get(), firstVisitFtuePresenterProvider.get(), levelupPresenterProvider.get(), completedFtuePresenterProvider.get(), bookDetailPresenterProvider.get(), tiersCarouselDialogPresenterProvider.get(), mapPresenterProvider.get(), avatarPresenterProvider.get(), fetchDefinitionsPresenterProvider.get(), fetchProgressPresenterProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It is equivalent to
   * calling the constructor.
   */
  public static Factory<DebugAchievementsSection> create(
      Provider<DebugShowAchievementsListPresenter> listPresenterProvider,
      Provider<DebugShowAchievementCompletedScreenPresenter> completedScreenPresenterProvider,
      Provider<DebugAchievementsGameslistFtuePresenter> gameslistFtuePresenterProvider,
      Provider<DebugAchievementFirstVisitFtuePresenter> firstVisitFtuePresenterProvider,
      Provider<DebugAchievementLevelupPresenter> levelupPresenterProvider,
      Provider<DebugAchievementCompletedFtuePresenter> completedFtuePresenterProvider,
      Provider<DebugAchievementBookDetailPresenter> bookDetailPresenterProvider,
      Provider<DebugAchievementTiersCarouselDialogPresenter> tiersCarouselDialogPresenterProvider,
      Provider<DebugShowAchievementsMapPresenter> mapPresenterProvider,
      Provider<DebugAchievementAvatarPresenter> avatarPresenterProvider,
      Provider<DebugFetchAchievementDefinitionsPresenter> fetchDefinitionsPresenterProvider,
      Provider<DebugFetchAchievementProgressPresenter> fetchProgressPresenterProvider) {
    return new DebugAchievementsSection_Factory(listPresenterProvider, completedScreenPresenterProvider, gameslistFtuePresenterProvider, firstVisitFtuePresenterProvider, levelupPresenterProvider, completedFtuePresenterProvider, bookDetailPresenterProvider, tiersCarouselDialogPresenterProvider, mapPresenterProvider, avatarPresenterProvider, fetchDefinitionsPresenterProvider, fetchProgressPresenterProvider);
  }

  /**
   * Builds a section from twelve ready presenters, with no Provider involved. The arguments are
   * forwarded unchanged in the same order.
   */
  public static DebugAchievementsSection newDebugAchievementsSection(
      DebugShowAchievementsListPresenter listPresenter,
      DebugShowAchievementCompletedScreenPresenter completedScreenPresenter,
      DebugAchievementsGameslistFtuePresenter gameslistFtuePresenter,
      DebugAchievementFirstVisitFtuePresenter firstVisitFtuePresenter,
      DebugAchievementLevelupPresenter levelupPresenter,
      DebugAchievementCompletedFtuePresenter completedFtuePresenter,
      DebugAchievementBookDetailPresenter bookDetailPresenter,
      DebugAchievementTiersCarouselDialogPresenter tiersCarouselDialogPresenter,
      DebugShowAchievementsMapPresenter mapPresenter,
      DebugAchievementAvatarPresenter avatarPresenter,
      DebugFetchAchievementDefinitionsPresenter fetchDefinitionsPresenter,
      DebugFetchAchievementProgressPresenter fetchProgressPresenter) {
    return new DebugAchievementsSection(listPresenter, completedScreenPresenter, gameslistFtuePresenter, firstVisitFtuePresenter, levelupPresenter, completedFtuePresenter, bookDetailPresenter, tiersCarouselDialogPresenter, mapPresenter, avatarPresenter, fetchDefinitionsPresenter, fetchProgressPresenter);
  }
}
