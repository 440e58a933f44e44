/*
 * Dagger factory that stores one provider for the enabled-languages presenter and builds a new
 * CustomizationSettingsSection on every get() call, fetching the presenter from the provider at
 * that time; create() simply calls the constructor.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationSettingsSection_Factory implements Factory<CustomizationSettingsSection> {
  private final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider;

  public CustomizationSettingsSection_Factory(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider) {
    // The check runs only with Java assertions enabled; without them a null provider is stored and
    // fails on the first get().
    assert enabledLanguagesPresenterProvider != null;
    this.enabledLanguagesPresenterProvider = enabledLanguagesPresenterProvider;
  }

  @Override
  public final CustomizationSettingsSection get() {
    return new CustomizationSettingsSection(enabledLanguagesPresenterProvider.get());
  }

  public static Factory<CustomizationSettingsSection> create(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider) {
    return new CustomizationSettingsSection_Factory(enabledLanguagesPresenterProvider);
  }
}
