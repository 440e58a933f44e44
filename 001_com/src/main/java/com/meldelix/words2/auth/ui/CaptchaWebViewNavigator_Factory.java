/*
 * Dagger factory that builds a CaptchaWebViewNavigator when the activity itself is available from
 * the graph, rather than passed in at runtime.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigator_Factory implements Factory<CaptchaWebViewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  public CaptchaWebViewNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<String> baseUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public CaptchaWebViewNavigator get() {
    return new CaptchaWebViewNavigator(
        activityProvider.get(), 
        baseUrlProvider.get(), 
        taxonomyHelperProvider.get());
  }

  public static Factory<CaptchaWebViewNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<String> baseUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider) {
    return new CaptchaWebViewNavigator_Factory(activityProvider, baseUrlProvider, taxonomyHelperProvider);
  }
}
