package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter;
import com.meldelix.words2.ui.main.myprofile.wordstat.ProfileWordStatPresenter;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a CompetitiveStatsSection from eight providers, asking each provider
 * again on every get().
 */
public final class CompetitiveStatsSection_Factory implements Factory<CompetitiveStatsSection> {
  private final Provider<Integer> countProvider;

  private final Provider<ProfileTogglePresenter> togglePresenterProvider;

  private final Provider<ProfileLineGraphPresenter> lineGraphPresenterProvider;

  private final Provider<ProfileWordStatPresenter> wordStatPresenterProvider;

  private final Provider<SimpleStatPresenter> simpleStatPresenterProvider;

  private final Provider<ProfileBonusTilesPresenter> bonusTilesPresenterProvider;

  private final Provider<Boolean> booleanProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public CompetitiveStatsSection_Factory(Provider<Integer> countProvider,
      Provider<ProfileTogglePresenter> togglePresenterProvider,
      Provider<ProfileLineGraphPresenter> lineGraphPresenterProvider,
      Provider<ProfileWordStatPresenter> wordStatPresenterProvider,
      Provider<SimpleStatPresenter> simpleStatPresenterProvider,
      Provider<ProfileBonusTilesPresenter> bonusTilesPresenterProvider,
      Provider<Boolean> booleanProvider, Provider<RecyclerViewAdapter> adapterProvider) {
    this.countProvider = countProvider;
    this.togglePresenterProvider = togglePresenterProvider;
    this.lineGraphPresenterProvider = lineGraphPresenterProvider;
    this.wordStatPresenterProvider = wordStatPresenterProvider;
    this.simpleStatPresenterProvider = simpleStatPresenterProvider;
    this.bonusTilesPresenterProvider = bonusTilesPresenterProvider;
    this.booleanProvider = booleanProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CompetitiveStatsSection get() {
    // Each get() call builds a new section, and the argument order must match the
    // CompetitiveStatsSection constructor exactly, since several arguments share a type.
    return new CompetitiveStatsSection(
        countProvider.get().intValue(),
        togglePresenterProvider.get(),
        lineGraphPresenterProvider.get(),
        wordStatPresenterProvider.get(),
        wordStatPresenterProvider.get(),
        simpleStatPresenterProvider.get(),
        simpleStatPresenterProvider.get(),
        simpleStatPresenterProvider.get(),
        bonusTilesPresenterProvider.get(),
        booleanProvider.get().booleanValue(),
        adapterProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static Factory<CompetitiveStatsSection> create(
      Provider<Integer> countProvider,
      Provider<ProfileTogglePresenter> togglePresenterProvider,
      Provider<ProfileLineGraphPresenter> lineGraphPresenterProvider,
      Provider<ProfileWordStatPresenter> wordStatPresenterProvider,
      Provider<SimpleStatPresenter> simpleStatPresenterProvider,
      Provider<ProfileBonusTilesPresenter> bonusTilesPresenterProvider,
      Provider<Boolean> booleanProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new CompetitiveStatsSection_Factory(countProvider, togglePresenterProvider, lineGraphPresenterProvider, wordStatPresenterProvider, simpleStatPresenterProvider, bonusTilesPresenterProvider, booleanProvider, adapterProvider);
  }
}
