/*
 * Dagger factory for GameSoundsSettingsPresenter. It holds three providers and resolves all of
 * them on each get(), so every call returns a new presenter built from whatever the providers
 * return at that time.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSoundsSettingsPresenter_Factory implements Factory<GameSoundsSettingsPresenter> {
  private final Provider<GetGameSoundsSettingsUseCase> getUseCaseProvider;

  private final Provider<SetGameSoundsSettingsUseCase> setUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public GameSoundsSettingsPresenter_Factory(Provider<GetGameSoundsSettingsUseCase> getUseCaseProvider, Provider<SetGameSoundsSettingsUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GameSoundsSettingsPresenter get() {
    // Arguments follow the presenter constructor: the get use case, then the set use case, then
    // the taxonomy helper. The providers have distinct types, so swapping two would not compile.
    GameSoundsSettingsPresenter instance = new GameSoundsSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get(), taxonomyHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point used instead of the constructor; it does not check the providers.
   */
  public static Factory<GameSoundsSettingsPresenter> create(Provider<GetGameSoundsSettingsUseCase> getUseCaseProvider, Provider<SetGameSoundsSettingsUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new GameSoundsSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
  }
}
