/*
 * Creates the settings-row presenter from a navigator provider. get() and provideInstance resolve
 * the provider and construct a new row on each call. create only stores the provider, and
 * newGdprRequestDataSettingsPresenter builds from a navigator the caller already has.
 */
package com.meldelix.wwf3.gdpr.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataSettingsPresenter_Factory implements Factory<GdprRequestDataSettingsPresenter> {
  public final Provider<GdprRequestDataScreenNavigator> navigatorProvider;

  public GdprRequestDataSettingsPresenter_Factory(
      Provider<GdprRequestDataScreenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GdprRequestDataSettingsPresenter get() {
    return provideInstance(navigatorProvider);
  }

  public static GdprRequestDataSettingsPresenter provideInstance(
      Provider<GdprRequestDataScreenNavigator> navigatorProvider) {
    // A navigator is drawn from the provider for every row built.
    return new GdprRequestDataSettingsPresenter(navigatorProvider.get());
  }

  public static GdprRequestDataSettingsPresenter_Factory create(
      Provider<GdprRequestDataScreenNavigator> navigatorProvider) {
    return new GdprRequestDataSettingsPresenter_Factory(navigatorProvider);
  }

  public static GdprRequestDataSettingsPresenter newGdprRequestDataSettingsPresenter(
      GdprRequestDataScreenNavigator navigator) {
    return new GdprRequestDataSettingsPresenter(navigator);
  }
}
