/*
 * A Dagger factory for CaptchaWebViewNavigator that resolves all four dependencies, including the
 * activity, every time an instance is built. Unlike CaptchaWebViewNavigatorFactory, it performs no
 * null checks, so a null activity from its provider passes straight through. The navigator's
 * execute tolerates that by returning early. Each get builds a new navigator, and create only
 * wraps the providers.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigator_Factory implements Factory<CaptchaWebViewNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CaptchaWebViewNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CaptchaWebViewNavigator get() {
    return provideInstance(activityProvider, baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  public static CaptchaWebViewNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Providers are resolved in constructor order: activity, base URL, taxonomy helper, logger.
    return new CaptchaWebViewNavigator(activityProvider.get(), baseUrlProvider.get(), taxonomyHelperProvider.get(), exceptionLoggerProvider.get());
  }

  public static CaptchaWebViewNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Only stores the providers; no dependency is resolved until get is called.
    return new CaptchaWebViewNavigator_Factory(activityProvider, baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a navigator from values already resolved, bypassing every provider.
   */
  public static CaptchaWebViewNavigator newCaptchaWebViewNavigator(
      Words2UXBaseActivity activity,
      String baseUrl,
      CaptchaTaxonomyHelper taxonomyHelper,
      ExceptionLogger exceptionLogger) {
    return new CaptchaWebViewNavigator(activity, baseUrl, taxonomyHelper, exceptionLogger);
  }
}
