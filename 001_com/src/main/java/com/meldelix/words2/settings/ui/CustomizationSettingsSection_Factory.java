/*
 * Supplies CustomizationSettingsSection objects for Dagger from a single provider of the enabled
 * languages presenter. The constructor and create only store it, and nothing is resolved until
 * get.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.languageselector.ui.EnabledLanguagesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationSettingsSection_Factory implements Factory<CustomizationSettingsSection> {
  private final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider;

  public CustomizationSettingsSection_Factory(Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider) {
    this.enabledLanguagesSettingsPresenterProvider = enabledLanguagesSettingsPresenterProvider;
  }

  @Override
  public CustomizationSettingsSection get() {
    // Each call builds a new section with its own row list.
    return new CustomizationSettingsSection(enabledLanguagesSettingsPresenterProvider.get());
  }

  public static Factory<CustomizationSettingsSection> create(Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider) {
    return new CustomizationSettingsSection_Factory(enabledLanguagesSettingsPresenterProvider);
  }
}
