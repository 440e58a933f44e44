/*
 * Creates a FirstHeadToHeadSection on each get() call by requesting one value from every provider
 * and passing them to the section's constructor. One provider serves all four comparison rows, and
 * the static create method only wraps the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstHeadToHeadSection_Factory implements Factory<FirstHeadToHeadSection> {
  private final Provider<HeadToHeadWinsPresenter> winsPresenterProvider;

  /**
   * Called four times per get(), once each for highest game, average game, longest streak and
   * current streak, in that order; when it returns a new presenter per call, as
   * SimpleStatsComparisonPresenter_Factory does, each row has its own.
   */
  private final Provider<SimpleStatsComparisonPresenter> statsPresenterProvider;

  private final Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider;

  /**
   * The three Boolean values are unboxed at the constructor call, so a null from any of them
   * throws NullPointerException; being the same type, they are told apart only by position:
   * tablet, English, spacer.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isEnglishProvider;

  private final Provider<Boolean> spacerProvider;

  private final Provider<Words2Application> applicationProvider;

  public FirstHeadToHeadSection_Factory(
      Provider<HeadToHeadWinsPresenter> winsPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Boolean> spacerProvider,
      Provider<Words2Application> applicationProvider) {
    this.winsPresenterProvider = winsPresenterProvider;
    this.statsPresenterProvider = statsPresenterProvider;
    this.lineGraphPresenterProvider = lineGraphPresenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.isEnglishProvider = isEnglishProvider;
    this.spacerProvider = spacerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final FirstHeadToHeadSection get() {
    // Nothing is cached: each call yields a new section built from newly requested dependencies.
    return new FirstHeadToHeadSection(
        winsPresenterProvider.get(),
        statsPresenterProvider.get(),
        statsPresenterProvider.get(),
        statsPresenterProvider.get(),
        statsPresenterProvider.get(),
        lineGraphPresenterProvider.get(),
        isTabletProvider.get(),
        isEnglishProvider.get(),
        spacerProvider.get(),
        applicationProvider.get());
  }

  public static Factory<FirstHeadToHeadSection> create(
      Provider<HeadToHeadWinsPresenter> winsPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> statsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Boolean> spacerProvider,
      Provider<Words2Application> applicationProvider) {
    return new FirstHeadToHeadSection_Factory(
        winsPresenterProvider,
        statsPresenterProvider,
        lineGraphPresenterProvider,
        isTabletProvider,
        isEnglishProvider,
        spacerProvider,
        applicationProvider);
  }
}
