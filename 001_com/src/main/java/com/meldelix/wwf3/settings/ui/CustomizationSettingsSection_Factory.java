/*
 * Supplies CustomizationSettingsSection to dependency injection through Dagger's Factory
 * interface; each get reads the single provider and builds a new section, and create wraps the
 * constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationSettingsSection_Factory implements Factory<CustomizationSettingsSection> {
  private final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider;

  public CustomizationSettingsSection_Factory(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider) {
    this.enabledLanguagesPresenterProvider = enabledLanguagesPresenterProvider;
  }

  /**
   * The provider is read on every call rather than once, so each section gets whatever it yields
   * at that time.
   */
  @Override
  public final CustomizationSettingsSection get() {
    return new CustomizationSettingsSection(
        enabledLanguagesPresenterProvider.get());
  }

  public static Factory<CustomizationSettingsSection> create(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider) {
    return new CustomizationSettingsSection_Factory(enabledLanguagesPresenterProvider);
  }
}
