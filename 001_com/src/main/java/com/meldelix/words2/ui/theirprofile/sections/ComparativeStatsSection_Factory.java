/*
 * Dagger factory for ComparativeStatsSection. It holds one provider per constructor dependency,
 * and on each get call it asks every provider for a value and passes the results to the section's
 * constructor. The single SimpleStatsComparisonPresenter provider is asked four times, once for
 * each comparison row, so whether those rows share an instance depends on how that type is bound.
 * create is the static entry point that wraps the given providers in a new factory.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.theirprofile.enabledlanguages.TheirEnabledLanguagePresenter;
import com.meldelix.words2.ui.theirprofile.linegraph.ComparativeLineGraphPresenter;
import com.meldelix.words2.ui.theirprofile.statscomparison.SimpleStatsComparisonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparativeStatsSection_Factory implements Factory<ComparativeStatsSection> {
  private final Provider<TheirEnabledLanguagePresenter> languagePresenterProvider;
  private final Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider;
  /**
   * Serves all four comparison presenter parameters of the section constructor.
   */
  private final Provider<SimpleStatsComparisonPresenter> statsPresenterProvider;
  private final Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider;
  /**
   * Each Boolean is unboxed when passed to the constructor's boolean parameters, so a provider
   * that returns null would throw a NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Boolean> isEnglishProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<W2BadgeManager> badgeManagerProvider;

  public ComparativeStatsSection_Factory(
      Provider<TheirEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2BadgeManager> badgeManagerProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later when get calls it.
    assert languagePresenterProvider != null;
    this.languagePresenterProvider = languagePresenterProvider;
    assert badgesPresenterProvider != null;
    this.badgesPresenterProvider = badgesPresenterProvider;
    assert statsPresenterProvider != null;
    this.statsPresenterProvider = statsPresenterProvider;
    assert lineGraphPresenterProvider != null;
    this.lineGraphPresenterProvider = lineGraphPresenterProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert isEnglishProvider != null;
    this.isEnglishProvider = isEnglishProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  @Override
  public ComparativeStatsSection get() {
    // Argument order must match the constructor: the four stats presenter calls fill the all-time,
    // highest game, average game and unique words rows, in that order.
    return new ComparativeStatsSection(
        languagePresenterProvider.get(),
        badgesPresenterProvider.get(),
        statsPresenterProvider.get(),
        statsPresenterProvider.get(),
        statsPresenterProvider.get(),
        statsPresenterProvider.get(),
        lineGraphPresenterProvider.get(),
        isTabletProvider.get(),
        isEnglishProvider.get(),
        applicationProvider.get(),
        badgeManagerProvider.get());
  }

  /**
   * Returns the new factory typed as the Factory interface; each call makes a separate factory
   * over the same providers.
   */
  public static Factory<ComparativeStatsSection> create(
      Provider<TheirEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2BadgeManager> badgeManagerProvider) {
    return new ComparativeStatsSection_Factory(
        languagePresenterProvider,
        badgesPresenterProvider,
        statsPresenterProvider,
        lineGraphPresenterProvider,
        isTabletProvider,
        isEnglishProvider,
        applicationProvider,
        badgeManagerProvider);
  }
}
