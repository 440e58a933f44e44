/*
 * Supplies WebViewNavigatorFactory objects. Create returns a single static instance of this class,
 * and each get call builds a fresh, stateless factory.
 */
package com.meldelix.words2.webview.ui;

import dagger.internal.Factory;

public final class WebViewNavigatorFactory_Factory
    implements Factory<WebViewNavigatorFactory> {
  private static final WebViewNavigatorFactory_Factory INSTANCE =
      new WebViewNavigatorFactory_Factory();

  @Override
  public final WebViewNavigatorFactory get() {
    return new WebViewNavigatorFactory();
  }

  public static Factory<WebViewNavigatorFactory> create() {
    return INSTANCE;
  }
}
