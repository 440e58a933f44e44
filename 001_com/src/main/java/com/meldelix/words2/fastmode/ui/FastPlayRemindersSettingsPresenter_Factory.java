/*
 * Dagger factory that builds a FastPlayRemindersSettingsPresenter from three providers, one per
 * constructor argument. The providers are only stored here, and none is read until get() runs.
 */
package com.meldelix.words2.fastmode.ui;

import com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastPlayRemindersSettingsPresenter_Factory implements Factory<FastPlayRemindersSettingsPresenter> {
  private final Provider<GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider;

  private final Provider<SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public FastPlayRemindersSettingsPresenter_Factory(
      Provider<GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider,
      Provider<SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.getFastPlayRemindersUseCaseProvider = getFastPlayRemindersUseCaseProvider;
    this.setFastPlayRemindersUseCaseProvider = setFastPlayRemindersUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  /**
   * Calls each provider on every invocation and returns a new presenter each time. The factory
   * keeps no presenter, so whether the use cases are shared or fresh depends on the providers.
   */
  @Override
  public FastPlayRemindersSettingsPresenter get() {
    return new FastPlayRemindersSettingsPresenter(getFastPlayRemindersUseCaseProvider.get(), setFastPlayRemindersUseCaseProvider.get(), settingsTaxonomyHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It passes the providers through in the same order, and
   * that order must match the presenter constructor's parameters.
   */
  public static Factory<FastPlayRemindersSettingsPresenter> create(
      Provider<GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider,
      Provider<SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new FastPlayRemindersSettingsPresenter_Factory(getFastPlayRemindersUseCaseProvider, setFastPlayRemindersUseCaseProvider, settingsTaxonomyHelperProvider);
  }
}
