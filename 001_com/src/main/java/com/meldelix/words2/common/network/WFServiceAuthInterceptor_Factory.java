/*
 * Dagger factory that builds a new WFServiceAuthInterceptor on each get(). It pulls a fresh value
 * from each of the four providers and passes them in the constructor's order: Facebook manager,
 * user agent, tablet flag, platform. The static create() only wraps the providers and builds
 * nothing yet.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceAuthInterceptor_Factory implements Factory<WFServiceAuthInterceptor> {
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<String> userAgentProvider;
  /**
   * The boxed Boolean is unboxed when passed to the constructor, so this provider must not yield
   * null.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<String> platformProvider;

  public WFServiceAuthInterceptor_Factory(Provider<FacebookManager> facebookManagerProvider,
      Provider<String> userAgentProvider,
      Provider<Boolean> isTabletProvider,
      Provider<String> platformProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.isTabletProvider = isTabletProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public WFServiceAuthInterceptor get() {
    return new WFServiceAuthInterceptor(
        facebookManagerProvider.get(),
        userAgentProvider.get(),
        isTabletProvider.get(),
        platformProvider.get());
  }

  public static Factory<WFServiceAuthInterceptor> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<String> userAgentProvider,
      Provider<Boolean> isTabletProvider,
      Provider<String> platformProvider) {
    return new WFServiceAuthInterceptor_Factory(
        facebookManagerProvider, userAgentProvider, isTabletProvider, platformProvider);
  }
}
