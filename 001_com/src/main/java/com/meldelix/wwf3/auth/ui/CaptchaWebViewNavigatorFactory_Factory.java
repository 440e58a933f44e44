/*
 * A Dagger factory for CaptchaWebViewNavigatorFactory. It passes the three providers themselves,
 * unresolved, so the values are looked up later, at each navigator create call, rather than here.
 * Every path that builds an instance constructs a new one per call. None of them checks for null;
 * the providers are checked only inside the built factory's constructor.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory_Factory implements Factory<CaptchaWebViewNavigatorFactory> {
  public final Provider<String> baseUrlProvider;

  public final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CaptchaWebViewNavigatorFactory_Factory(
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CaptchaWebViewNavigatorFactory get() {
    // Delegates to the static form with this factory's own stored providers.
    return provideInstance(baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  public static CaptchaWebViewNavigatorFactory provideInstance(
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Providers are handed over unresolved; calling get on them here would freeze one value for
    // the factory's lifetime.
    return new CaptchaWebViewNavigatorFactory(baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  public static CaptchaWebViewNavigatorFactory_Factory create(
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Only wraps the providers; no navigator factory is built until get is called.
    return new CaptchaWebViewNavigatorFactory_Factory(baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  public static CaptchaWebViewNavigatorFactory newCaptchaWebViewNavigatorFactory(
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Same construction as provideInstance, exposed under its own name for direct callers.
    return new CaptchaWebViewNavigatorFactory(baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
