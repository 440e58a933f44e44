/*
 * Builds SubscriptionsSettingsPresenter objects for the dependency graph. Each get call pulls a
 * navigator from the held Provider. create is the static entry that wraps that Provider in a
 * factory.
 */
package com.meldelix.wwf3.settings.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsSettingsPresenter_Factory implements Factory<SubscriptionsSettingsPresenter> {
  private final Provider<SubscriptionsSettingsNavigator> navigatorProvider;

  public SubscriptionsSettingsPresenter_Factory(
      Provider<SubscriptionsSettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SubscriptionsSettingsPresenter get() {
    // A new presenter is built on every call. Whether the navigator is shared between presenters
    // depends on the Provider, not on this factory.
    return new SubscriptionsSettingsPresenter(
        navigatorProvider.get());
  }

  public static Factory<SubscriptionsSettingsPresenter> create(
      Provider<SubscriptionsSettingsNavigator> navigatorProvider) {
    return new SubscriptionsSettingsPresenter_Factory(navigatorProvider);
  }
}
