/*
 * Creates RNResponseInterceptor instances, each with an RNHelper taken from a provider when get is
 * called.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNResponseInterceptor_Factory implements Factory<RNResponseInterceptor> {
  private final Provider<RNHelper> helperProvider;

  public RNResponseInterceptor_Factory(Provider<RNHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final RNResponseInterceptor get() {
    // Each call returns a new interceptor, and this factory does no caching.
    return new RNResponseInterceptor(helperProvider.get());
  }

  public static Factory<RNResponseInterceptor> create(Provider<RNHelper> helperProvider) {
    return new RNResponseInterceptor_Factory(helperProvider);
  }
}
