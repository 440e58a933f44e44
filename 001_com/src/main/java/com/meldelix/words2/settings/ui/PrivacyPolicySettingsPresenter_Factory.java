/*
 * Dagger factory that creates a new PrivacyPolicySettingsPresenter on each get(), using the
 * WebViewNavigator its provider returns at that moment. create() builds the factory from the
 * provider without checking it.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicySettingsPresenter_Factory implements Factory<PrivacyPolicySettingsPresenter> {
  private final Provider<WebViewNavigator> navigatorProvider;

  public PrivacyPolicySettingsPresenter_Factory(Provider<WebViewNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PrivacyPolicySettingsPresenter get() {
    PrivacyPolicySettingsPresenter instance = new PrivacyPolicySettingsPresenter(navigatorProvider.get());
    return instance;
  }

  public static Factory<PrivacyPolicySettingsPresenter> create(
      Provider<WebViewNavigator> navigatorProvider) {
    return new PrivacyPolicySettingsPresenter_Factory(navigatorProvider);
  }
}
