/*
 * Dagger factory for ComparativeStatsSection. It holds one provider per distinct dependency and
 * resolves all of them on each get(), so every call builds a new section. The four
 * SimpleStatsComparisonPresenter arguments share one provider that is called four times. The
 * section receives four separate presenters only if that provider returns a new instance on each
 * call.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparativeStatsSection_Factory implements Factory<ComparativeStatsSection> {
  private final Provider<TheirEnabledLanguagePresenter> languagePresenterProvider;
  private final Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider;
  /**
   * This single provider serves the all-time, highest-game, average-game and unique-words
   * parameters.
   */
  private final Provider<SimpleStatsComparisonPresenter> statsPresenterProvider;
  private final Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider;
  /**
   * These two Boolean providers feed the is_tablet and is_current_language_english parameters.
   * Both are Boolean, so swapping them in the constructor call would compile and silently swap the
   * flags.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Boolean> isEnglishProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  public ComparativeStatsSection_Factory(
      Provider<TheirEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider) {
    this.languagePresenterProvider = languagePresenterProvider;
    this.badgesPresenterProvider = badgesPresenterProvider;
    this.statsPresenterProvider = statsPresenterProvider;
    this.lineGraphPresenterProvider = lineGraphPresenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.isEnglishProvider = isEnglishProvider;
    this.applicationProvider = applicationProvider;
    this.badgeConfigProvider = badgeConfigProvider;
  }

  @Override
  public ComparativeStatsSection get() {
    // Arguments must follow the section constructor's order exactly. The four
    // statsPresenterProvider calls fill the all-time, highest-game, average-game and unique-words
    // slots in turn.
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
        badgeConfigProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<ComparativeStatsSection> create(
      Provider<TheirEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider) {
    return new ComparativeStatsSection_Factory(
        languagePresenterProvider,
        badgesPresenterProvider,
        statsPresenterProvider,
        lineGraphPresenterProvider,
        isTabletProvider,
        isEnglishProvider,
        applicationProvider,
        badgeConfigProvider);
  }
}
