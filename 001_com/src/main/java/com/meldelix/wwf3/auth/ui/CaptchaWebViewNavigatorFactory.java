/*
 * Creates navigators bound to a given activity. The base URL, taxonomy helper and logger are
 * pulled fresh from their providers on each create call. Providers and provided values are checked
 * to be non-null, while the activity may be null.
 */
package com.meldelix.wwf3.auth.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory {
  public final Provider<String> baseUrlProvider;
  public final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public CaptchaWebViewNavigatorFactory(@Named("base_url") Provider<String> baseUrlProvider, Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.baseUrlProvider = checkNotNull(baseUrlProvider, 1);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 2);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 3);
  }

  public CaptchaWebViewNavigator create(@Nullable Words2UXBaseActivity activity) {
    // The indices 2 to 4 match the navigator constructor's argument positions, where the activity
    // is position 1 and is exempt from checking.
    return new CaptchaWebViewNavigator(activity, checkNotNull(baseUrlProvider.get(), 2), checkNotNull(taxonomyHelperProvider.get(), 3), checkNotNull(exceptionLoggerProvider.get(), 4));
  }

  /**
   * Returns the reference unchanged when it is non-null; otherwise it throws NullPointerException
   * with a message built from the fixed text and the index.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
      		CommonUtils.concatInt("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
          argumentIndex));
    }
    return reference;
  }
}
