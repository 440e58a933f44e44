/*
 * Dagger factory that builds a new TOSSettingsPresenter on each get(). It takes a WebViewNavigator
 * from the provider at that moment, not when the factory is created.
 */
package com.meldelix.words2.termsofservice.ui;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TOSSettingsPresenter_Factory implements Factory<TOSSettingsPresenter> {
  private final Provider<WebViewNavigator> navigatorProvider;

  public TOSSettingsPresenter_Factory(Provider<WebViewNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TOSSettingsPresenter get() {
    // Nothing is cached, so every call yields a distinct presenter.
    return new TOSSettingsPresenter(navigatorProvider.get());
  }

  public static Factory<TOSSettingsPresenter> create(Provider<WebViewNavigator> navigatorProvider) {
    return new TOSSettingsPresenter_Factory(navigatorProvider);
  }
}
