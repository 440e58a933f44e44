/*
 * Dagger Factory that builds WFServiceAuthInterceptor from five providers. get() resolves every
 * provider again on each call, so each interceptor it returns is new and holds the values the
 * providers give at that moment. create only wraps the providers, while
 * newWFServiceAuthInterceptor takes values that are already resolved.
 */
package com.meldelix.wwf3.common.network;

import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceAuthInterceptor_Factory implements Factory<WFServiceAuthInterceptor> {
  /**
   * The providers are kept unresolved, in the order of the interceptor constructor's parameters,
   * and are read only when get() runs.
   */
  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<AuthSessionManager> authSessionManagerProvider;

  public final Provider<String> userAgentProvider;

  public final Provider<Boolean> isTabletProvider;

  public final Provider<String> platformProvider;

  public WFServiceAuthInterceptor_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<String> userAgentProvider,
      Provider<Boolean> isTabletProvider,
      Provider<String> platformProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.isTabletProvider = isTabletProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Two get() calls yield two separate interceptors, each with its own copies of the injected
   * values.
   */
  @Override
  public WFServiceAuthInterceptor get() {
    return provideInstance(
        facebookManagerProvider,
        authSessionManagerProvider,
        userAgentProvider,
        isTabletProvider,
        platformProvider);
  }

  public static WFServiceAuthInterceptor_Factory create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<String> userAgentProvider,
      Provider<Boolean> isTabletProvider,
      Provider<String> platformProvider) {
    return new WFServiceAuthInterceptor_Factory(
        facebookManagerProvider,
        authSessionManagerProvider,
        userAgentProvider,
        isTabletProvider,
        platformProvider);
  }

  /**
   * This path builds the interceptor directly from plain values and never touches the providers.
   */
  public static WFServiceAuthInterceptor newWFServiceAuthInterceptor(
      FacebookManager facebookManager,
      AuthSessionManager authSessionManager,
      String userAgent,
      boolean isTablet,
      String platform) {
    return new WFServiceAuthInterceptor(
        facebookManager, authSessionManager, userAgent, isTablet, platform);
  }

  /**
   * The tablet flag arrives boxed from its provider and is unboxed to match the constructor's
   * primitive boolean parameter.
   */
  public static WFServiceAuthInterceptor provideInstance(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<String> userAgentProvider,
      Provider<Boolean> isTabletProvider,
      Provider<String> platformProvider) {
    return new WFServiceAuthInterceptor(
        facebookManagerProvider.get(),
        authSessionManagerProvider.get(),
        userAgentProvider.get(),
        isTabletProvider.get().booleanValue(),
        platformProvider.get());
  }
}
