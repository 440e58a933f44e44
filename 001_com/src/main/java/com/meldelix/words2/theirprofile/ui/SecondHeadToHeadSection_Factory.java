/*
 * Creates a SecondHeadToHeadSection on each get() by requesting one value from each of nine
 * providers and passing them to the constructor in declaration order. The static create method
 * only wraps the constructor and adds no caching.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondHeadToHeadSection_Factory implements Factory<SecondHeadToHeadSection> {
  private final Provider<TheirProfileTogglePresenter> togglePresenterProvider;

  private final Provider<SimpleStatsComparisonPresenter> statsPresenterProvider;

  private final Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider;

  /**
   * Its presenter is requested on every get(), even when use_footer means the section will not
   * list it.
   */
  private final Provider<ProfileCompetitiveFooterPresenter>
      footerPresenterProvider;

  /**
   * The four Boolean values are unboxed at the constructor call, so a null from any of them throws
   * NullPointerException; sharing one type, they are matched only by position: tablet, English,
   * spacer, footer.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isEnglishProvider;

  private final Provider<Boolean> spacerProvider;

  private final Provider<Boolean> useFooterProvider;

  /**
   * The section calls handleDataChange on whatever adapter this returns, after each toggle change
   * once stats are present.
   */
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public SecondHeadToHeadSection_Factory(
      Provider<TheirProfileTogglePresenter> togglePresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider,
      Provider<ProfileCompetitiveFooterPresenter>
              footerPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Boolean> spacerProvider,
      Provider<Boolean> useFooterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.togglePresenterProvider = togglePresenterProvider;
    this.statsPresenterProvider = statsPresenterProvider;
    this.bonusTilesPresenterProvider = bonusTilesPresenterProvider;
    this.footerPresenterProvider = footerPresenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.isEnglishProvider = isEnglishProvider;
    this.spacerProvider = spacerProvider;
    this.useFooterProvider = useFooterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final SecondHeadToHeadSection get() {
    // Each call yields a new section with newly requested presenters and flags.
    return new SecondHeadToHeadSection(
        togglePresenterProvider.get(),
        statsPresenterProvider.get(),
        bonusTilesPresenterProvider.get(),
        footerPresenterProvider.get(),
        isTabletProvider.get(),
        isEnglishProvider.get(),
        spacerProvider.get(),
        useFooterProvider.get(),
        adapterProvider.get());
  }

  public static Factory<SecondHeadToHeadSection> create(
      Provider<TheirProfileTogglePresenter> togglePresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider,
      Provider<ProfileCompetitiveFooterPresenter>
              footerPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Boolean> spacerProvider,
      Provider<Boolean> useFooterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new SecondHeadToHeadSection_Factory(
        togglePresenterProvider,
        statsPresenterProvider,
        bonusTilesPresenterProvider,
        footerPresenterProvider,
        isTabletProvider,
        isEnglishProvider,
        spacerProvider,
        useFooterProvider,
        adapterProvider);
  }
}
