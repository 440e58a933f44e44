/*
 * Dagger factory for the data-request settings row. Each get() reads the navigator provider and
 * wraps the result in a new settings presenter. create only stores the provider. The static
 * constructor helper builds a row from a navigator already in hand.
 */
package com.meldelix.words2.gdpr.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataSettingsPresenter_Factory implements Factory<GdprRequestDataSettingsPresenter> {
  private final Provider<GdprRequestDataScreenNavigator> navigatorProvider;

  public GdprRequestDataSettingsPresenter_Factory(
      Provider<GdprRequestDataScreenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GdprRequestDataSettingsPresenter get() {
    // A fresh row presenter, with a navigator taken from the provider, is built on every call.
    return new GdprRequestDataSettingsPresenter(navigatorProvider.get());
  }

  public static Factory<GdprRequestDataSettingsPresenter> create(
      Provider<GdprRequestDataScreenNavigator> navigatorProvider) {
    return new GdprRequestDataSettingsPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds the row directly from a navigator, skipping the provider.
   */
  public static GdprRequestDataSettingsPresenter newGdprRequestDataSettingsPresenter(
      GdprRequestDataScreenNavigator navigator) {
    return new GdprRequestDataSettingsPresenter(navigator);
  }
}
