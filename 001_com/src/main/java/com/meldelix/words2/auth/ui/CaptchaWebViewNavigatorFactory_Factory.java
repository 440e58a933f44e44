/*
 * Dagger factory for CaptchaWebViewNavigatorFactory.
 */
package com.meldelix.words2.auth.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory_Factory implements Factory<CaptchaWebViewNavigatorFactory> {
  private final Provider<String> baseUrlProvider;

  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  public CaptchaWebViewNavigatorFactory_Factory(Provider<String> baseUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public CaptchaWebViewNavigatorFactory get() {
    return new CaptchaWebViewNavigatorFactory(
        baseUrlProvider, 
        taxonomyHelperProvider);
  }

  public static Factory<CaptchaWebViewNavigatorFactory> create(Provider<String> baseUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider) {
    return new CaptchaWebViewNavigatorFactory_Factory(baseUrlProvider, taxonomyHelperProvider);
  }
}
