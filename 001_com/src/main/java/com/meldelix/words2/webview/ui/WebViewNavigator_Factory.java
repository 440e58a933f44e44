/*
 * Builds WebViewNavigator objects from an activity provider. The provider is asked for an activity
 * on every get call, so each navigator is new and bound to whatever activity the provider returns
 * at that moment.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewNavigator_Factory implements Factory<WebViewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public WebViewNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final WebViewNavigator get() {
    return new WebViewNavigator(activityProvider.get());
  }

  public static Factory<WebViewNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new WebViewNavigator_Factory(activityProvider);
  }
}
