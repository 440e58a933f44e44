/*
 * Dagger factory for RNResponseInterceptor. get() and provideInstance pull an RNHelper from the
 * provider and build a new interceptor on every call, so nothing is cached here. create stores the
 * provider, and newRNResponseInterceptor takes a helper that is already resolved.
 */
package com.meldelix.wwf3.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNResponseInterceptor_Factory implements Factory<RNResponseInterceptor> {
  public final Provider<RNHelper> helperProvider;

  public RNResponseInterceptor_Factory(Provider<RNHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RNResponseInterceptor get() {
    return provideInstance(helperProvider);
  }

  public static RNResponseInterceptor provideInstance(Provider<RNHelper> helperProvider) {
    return new RNResponseInterceptor(helperProvider.get());
  }

  public static RNResponseInterceptor_Factory create(Provider<RNHelper> helperProvider) {
    return new RNResponseInterceptor_Factory(helperProvider);
  }

  public static RNResponseInterceptor newRNResponseInterceptor(RNHelper helper) {
    return new RNResponseInterceptor(helper);
  }
}
