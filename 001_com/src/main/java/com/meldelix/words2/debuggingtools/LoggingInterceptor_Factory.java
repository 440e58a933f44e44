/*
 * Builds LoggingInterceptor for Dagger from a NetworkLogManager provider. The provider is only
 * stored here and is asked for a manager once per get() call, each call producing a new
 * interceptor.
 */
package com.meldelix.words2.debuggingtools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  private final Provider<NetworkLogManager> networkLogManagerProvider;

  public LoggingInterceptor_Factory(Provider<NetworkLogManager> networkLogManagerProvider) {
    this.networkLogManagerProvider = networkLogManagerProvider;
  }

  @Override
  public final LoggingInterceptor get() {
    return new LoggingInterceptor(networkLogManagerProvider.get());
  }

  /**
   * A new factory is returned on each call, because every factory must hold the provider it was
   * given.
   */
  public static Factory<LoggingInterceptor> create(Provider<NetworkLogManager> networkLogManagerProvider) {
    return new LoggingInterceptor_Factory(networkLogManagerProvider);
  }
}
