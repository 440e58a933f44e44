/*
 * Factory for navigators that need a runtime activity along with injected dependencies, pairing
 * the given activity with a base URL and taxonomy helper.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory {
  private final Provider<String> baseUrlProvider;

  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public CaptchaWebViewNavigatorFactory(@Named("base_url") Provider<String> baseUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call pulls a fresh base URL and helper from the providers, and does not check the
   * activity for null.
   */
  public final CaptchaWebViewNavigator create(Words2UXBaseActivity activity) {
    return new CaptchaWebViewNavigator(activity, baseUrlProvider.get(), taxonomyHelperProvider.get());
  }
}
