/*
 * Makes a new WebViewNavigator bound to the activity passed to create; it holds no state between
 * calls.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class WebViewNavigatorFactory {
  @Inject
  public WebViewNavigatorFactory() {
  }

  public final WebViewNavigator create(Words2UXBaseActivity fromActivity) {
    return new WebViewNavigator(fromActivity);
  }
}
