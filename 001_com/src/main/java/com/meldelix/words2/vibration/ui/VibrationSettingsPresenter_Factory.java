/*
 * Builds VibrationSettingsPresenter objects on demand from three providers, one for each
 * constructor argument. Every get call asks each provider for a value and passes the values in
 * constructor order: the get use case, then the set use case, then the taxonomy helper. Each call
 * therefore makes a new presenter. The static create method is a shortcut to the constructor.
 */
package com.meldelix.words2.vibration.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase;
import com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationSettingsPresenter_Factory implements Factory<VibrationSettingsPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<GetVibrationSettingsUseCase> getVibrationSettingsUseCaseProvider;
  private final Provider<SetVibrationSettingsUseCase> setVibrationSettingsUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public VibrationSettingsPresenter_Factory(
      Provider<GetVibrationSettingsUseCase> getVibrationSettingsUseCaseProvider,
      Provider<SetVibrationSettingsUseCase> setVibrationSettingsUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.getVibrationSettingsUseCaseProvider = getVibrationSettingsUseCaseProvider;
    this.setVibrationSettingsUseCaseProvider = setVibrationSettingsUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public final VibrationSettingsPresenter get() {
    return new VibrationSettingsPresenter(
        getVibrationSettingsUseCaseProvider.get(),
        setVibrationSettingsUseCaseProvider.get(),
        settingsTaxonomyHelperProvider.get());
  }

  public static Factory<VibrationSettingsPresenter> create(
      Provider<GetVibrationSettingsUseCase> getVibrationSettingsUseCaseProvider,
      Provider<SetVibrationSettingsUseCase> setVibrationSettingsUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new VibrationSettingsPresenter_Factory(
        getVibrationSettingsUseCaseProvider,
        setVibrationSettingsUseCaseProvider,
        settingsTaxonomyHelperProvider);
  }
}
