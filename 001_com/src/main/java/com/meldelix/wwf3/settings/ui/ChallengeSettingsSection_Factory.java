/*
 * Provides ChallengeSettingsSection to dependency injection through Dagger's Factory interface. It
 * holds a provider for each of the three constructor arguments; get asks each one for a value and
 * builds a fresh section, so the solo series check in the constructor runs again for every
 * instance. The static create method builds the factory from the same three providers.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingsSection_Factory implements Factory<ChallengeSettingsSection> {
  private final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider;

  private final Provider<SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider;

  /**
   * Because the manager comes through a provider, each section receives whatever instance the
   * provider yields at the moment get is called.
   */
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  public ChallengeSettingsSection_Factory(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider,
      Provider<SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider) {
    this.weeklyChallengeSettingsPresenterProvider = weeklyChallengeSettingsPresenterProvider;
    this.soloChallengeAutoStartPresenterProvider = soloChallengeAutoStartPresenterProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
  }

  /**
   * Argument order must match the constructor: weekly challenge presenter, auto-start presenter,
   * then solo series manager.
   */
  @Override
  public final ChallengeSettingsSection get() {
    return new ChallengeSettingsSection(
        weeklyChallengeSettingsPresenterProvider.get(),
        soloChallengeAutoStartPresenterProvider.get(),
        soloSeriesManagerProvider.get());
  }

  public static Factory<ChallengeSettingsSection> create(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider,
      Provider<SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider) {
    return new ChallengeSettingsSection_Factory(
        weeklyChallengeSettingsPresenterProvider,
        soloChallengeAutoStartPresenterProvider,
        soloSeriesManagerProvider);
  }
}
