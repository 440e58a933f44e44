/*
 * Dagger factory that creates a SecondHeadToHeadSection from nine providers. The constructor
 * stores the providers. Each get() call resolves every provider once and passes the values to the
 * section's constructor in the order that constructor declares. The static create() method simply
 * calls the constructor.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;
import com.meldelix.words2.ui.theirprofile.bonustiles.TheirProfileBonusTilesPresenter;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondHeadToHeadSection_Factory implements Factory<SecondHeadToHeadSection> {
  private final Provider<TheirProfileTogglePresenter> togglePresenter;

  private final Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenter;

  private final Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenter;

  /**
   * The footer presenter is always fetched in get(). The section itself decides, based on
   * useFooter, whether to add it to its list.
   */
  private final Provider<ProfileCompetitiveFooterPresenter> competitiveFooterPresenter;

  private final Provider<Boolean> isTablet;

  private final Provider<Boolean> isCurrentLanguageEnglish;

  private final Provider<Boolean> isSpacerEnabled;

  /**
   * The four Boolean providers are told apart only by their position: tablet, English language,
   * spacer, footer.
   */
  private final Provider<Boolean> useFooter;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapter;

  public SecondHeadToHeadSection_Factory(
      Provider<TheirProfileTogglePresenter> togglePresenterProvider,
      Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider,
      Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider,
      Provider<ProfileCompetitiveFooterPresenter> competitiveFooterPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isCurrentLanguageEnglishProvider,
      Provider<Boolean> isSpacerEnabledProvider,
      Provider<Boolean> useFooterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    // These null checks only run when assertions are enabled. Otherwise, a null provider shows up
    // as an exception in get().
    assert togglePresenterProvider != null;
    this.togglePresenter = togglePresenterProvider;
    assert simpleStatsComparisonPresenterProvider != null;
    this.simpleStatsComparisonPresenter = simpleStatsComparisonPresenterProvider;
    assert bonusTilesPresenterProvider != null;
    this.bonusTilesPresenter = bonusTilesPresenterProvider;
    assert competitiveFooterPresenterProvider != null;
    this.competitiveFooterPresenter = competitiveFooterPresenterProvider;
    assert isTabletProvider != null;
    this.isTablet = isTabletProvider;
    assert isCurrentLanguageEnglishProvider != null;
    this.isCurrentLanguageEnglish = isCurrentLanguageEnglishProvider;
    assert isSpacerEnabledProvider != null;
    this.isSpacerEnabled = isSpacerEnabledProvider;
    assert useFooterProvider != null;
    this.useFooter = useFooterProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapter = recyclerViewAdapterProvider;
  }

  @Override
  public SecondHeadToHeadSection get() {
    // Every call creates a new section, and each new section registers itself as the interactor of
    // whatever toggle presenter the provider returns.
    return new SecondHeadToHeadSection(
        togglePresenter.get(),
        simpleStatsComparisonPresenter.get(),
        bonusTilesPresenter.get(),
        competitiveFooterPresenter.get(),
        isTablet.get(),
        isCurrentLanguageEnglish.get(),
        isSpacerEnabled.get(),
        useFooter.get(),
        recyclerViewAdapter.get());
  }

  /**
   * Returns the factory as the Factory interface type, so callers depend only on get().
   */
  public static Factory<SecondHeadToHeadSection> create(
      Provider<TheirProfileTogglePresenter> togglePresenterProvider,
      Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider,
      Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider,
      Provider<ProfileCompetitiveFooterPresenter> competitiveFooterPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isCurrentLanguageEnglishProvider,
      Provider<Boolean> isSpacerEnabledProvider,
      Provider<Boolean> useFooterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new SecondHeadToHeadSection_Factory(
        togglePresenterProvider,
        simpleStatsComparisonPresenterProvider,
        bonusTilesPresenterProvider,
        competitiveFooterPresenterProvider,
        isTabletProvider,
        isCurrentLanguageEnglishProvider,
        isSpacerEnabledProvider,
        useFooterProvider,
        recyclerViewAdapterProvider);
  }
}
