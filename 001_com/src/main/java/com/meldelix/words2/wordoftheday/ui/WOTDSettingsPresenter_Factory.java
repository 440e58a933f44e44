/*
 * Dagger factory that builds a WOTDSettingsPresenter from three providers, one per constructor
 * argument. The providers are only stored at construction and each is asked for a value only when
 * get runs, and every get call builds a new presenter with the new keyword. create is a static
 * shortcut to the constructor that returns the same object typed as Factory.
 */
package com.meldelix.words2.wordoftheday.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WOTDSettingsPresenter_Factory implements Factory<WOTDSettingsPresenter> {
  private final Provider<GetWOTDNotifToggleUseCase> getToggleUseCaseProvider;

  private final Provider<SetWOTDNotifToggleUseCase> setToggleUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public WOTDSettingsPresenter_Factory(
      Provider<GetWOTDNotifToggleUseCase> getToggleUseCaseProvider,
      Provider<SetWOTDNotifToggleUseCase> setToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.getToggleUseCaseProvider = getToggleUseCaseProvider;
    this.setToggleUseCaseProvider = setToggleUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Argument order matters: the read use case, then the write use case, then the taxonomy helper,
   * matching the presenter constructor.
   */
  @Override
  public WOTDSettingsPresenter get() {
    return new WOTDSettingsPresenter(
        getToggleUseCaseProvider.get(),
        setToggleUseCaseProvider.get(),
        taxonomyHelperProvider.get());
  }

  public static Factory<WOTDSettingsPresenter> create(
      Provider<GetWOTDNotifToggleUseCase> getToggleUseCaseProvider,
      Provider<SetWOTDNotifToggleUseCase> setToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new WOTDSettingsPresenter_Factory(
        getToggleUseCaseProvider, setToggleUseCaseProvider, taxonomyHelperProvider);
  }
}
