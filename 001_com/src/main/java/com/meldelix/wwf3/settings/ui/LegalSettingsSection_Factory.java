/*
 * Provides LegalSettingsSection to dependency injection through Dagger's Factory interface. It
 * keeps one provider per constructor argument, and each get reads both and builds a new section;
 * create is a static way to build the factory from the two providers.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.PrivacyPolicySettingsPresenter;
import com.meldelix.words2.termsofservice.ui.TOSSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalSettingsSection_Factory implements Factory<LegalSettingsSection> {
  private final Provider<TOSSettingsPresenter> tosSettingsPresenterProvider;

  private final Provider<PrivacyPolicySettingsPresenter> privacyPolicySettingsPresenterProvider;

  public LegalSettingsSection_Factory(
      Provider<TOSSettingsPresenter> tosSettingsPresenterProvider,
      Provider<PrivacyPolicySettingsPresenter> privacyPolicySettingsPresenterProvider) {
    this.tosSettingsPresenterProvider = tosSettingsPresenterProvider;
    this.privacyPolicySettingsPresenterProvider = privacyPolicySettingsPresenterProvider;
  }

  /**
   * Order matches the constructor: terms of service presenter first, privacy policy presenter
   * second.
   */
  @Override
  public final LegalSettingsSection get() {
    return new LegalSettingsSection(
        tosSettingsPresenterProvider.get(), privacyPolicySettingsPresenterProvider.get());
  }

  public static Factory<LegalSettingsSection> create(
      Provider<TOSSettingsPresenter> tosSettingsPresenterProvider,
      Provider<PrivacyPolicySettingsPresenter> privacyPolicySettingsPresenterProvider) {
    return new LegalSettingsSection_Factory(tosSettingsPresenterProvider, privacyPolicySettingsPresenterProvider);
  }
}
