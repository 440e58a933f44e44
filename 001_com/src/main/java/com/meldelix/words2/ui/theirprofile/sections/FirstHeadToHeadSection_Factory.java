package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.theirprofile.headtoheadwins.HeadToHeadWinsPresenter;
import com.meldelix.words2.ui.theirprofile.linegraph.ComparativeLineGraphPresenter;
import com.meldelix.words2.ui.theirprofile.statscomparison.SimpleStatsComparisonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FirstHeadToHeadSection from its seven providers. Each get() asks every provider again,
 * so whether instances are shared depends on the providers' bindings, not on this class.
 */
public final class FirstHeadToHeadSection_Factory implements Factory<FirstHeadToHeadSection> {
  private final Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenter;

  private final Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenter;

  private final Provider<ComparativeLineGraphPresenter> comparativeLineGraphPresenter;

  private final Provider<Boolean> isTablet;

  private final Provider<Boolean> isCurrentLanguageEnglish;

  private final Provider<Boolean> isSpacerEnabled;

  private final Provider<Words2Application> words2Application;

  public FirstHeadToHeadSection_Factory(
      Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider,
      Provider<ComparativeLineGraphPresenter> comparativeLineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isCurrentLanguageEnglishProvider,
      Provider<Boolean> isSpacerEnabledProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first get().
    assert headToHeadWinsPresenterProvider != null;
    this.headToHeadWinsPresenter = headToHeadWinsPresenterProvider;
    assert simpleStatsComparisonPresenterProvider != null;
    this.simpleStatsComparisonPresenter = simpleStatsComparisonPresenterProvider;
    assert comparativeLineGraphPresenterProvider != null;
    this.comparativeLineGraphPresenter = comparativeLineGraphPresenterProvider;
    assert isTabletProvider != null;
    this.isTablet = isTabletProvider;
    assert isCurrentLanguageEnglishProvider != null;
    this.isCurrentLanguageEnglish = isCurrentLanguageEnglishProvider;
    assert isSpacerEnabledProvider != null;
    this.isSpacerEnabled = isSpacerEnabledProvider;
    assert words2ApplicationProvider != null;
    this.words2Application = words2ApplicationProvider;
  }

  @Override
  public FirstHeadToHeadSection get() {
    // Arguments are positional and must follow the constructor's order. The stats-comparison
    // provider is asked four times, and whether that yields one object or four depends on its
    // binding. The three booleans share a type, so swapping two still compiles.
    return new FirstHeadToHeadSection(
        headToHeadWinsPresenter.get(),
        simpleStatsComparisonPresenter.get(),
        simpleStatsComparisonPresenter.get(),
        simpleStatsComparisonPresenter.get(),
        simpleStatsComparisonPresenter.get(),
        comparativeLineGraphPresenter.get(),
        isTablet.get(),
        isCurrentLanguageEnglish.get(),
        isSpacerEnabled.get(),
        words2Application.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static Factory<FirstHeadToHeadSection> create(
      Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider,
      Provider<ComparativeLineGraphPresenter> comparativeLineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isCurrentLanguageEnglishProvider,
      Provider<Boolean> isSpacerEnabledProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    return new FirstHeadToHeadSection_Factory(
        headToHeadWinsPresenterProvider,
        simpleStatsComparisonPresenterProvider,
        comparativeLineGraphPresenterProvider,
        isTabletProvider,
        isCurrentLanguageEnglishProvider,
        isSpacerEnabledProvider,
        words2ApplicationProvider);
  }
}
