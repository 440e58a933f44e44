/*
 * Produces SubscriptionsSettingsSection objects on request. Each get call asks the held Provider
 * for a presenter, so every section gets whatever presenter that Provider returns. create wraps
 * the Provider in a factory.
 */
package com.meldelix.wwf3.settings.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsSettingsSection_Factory implements Factory<SubscriptionsSettingsSection> {
  private final Provider<SubscriptionsSettingsPresenter> presenterProvider;

  public SubscriptionsSettingsSection_Factory(
      Provider<SubscriptionsSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionsSettingsSection get() {
    // Each call builds a new section, and with it a new header presenter.
    return new SubscriptionsSettingsSection(
        presenterProvider.get());
  }

  public static Factory<SubscriptionsSettingsSection> create(
      Provider<SubscriptionsSettingsPresenter> presenterProvider) {
    return new SubscriptionsSettingsSection_Factory(presenterProvider);
  }
}
