/*
 * Dagger factory that builds a LoggingInterceptor, pulling its NetworkLogManager from a provider
 * when the interceptor is constructed. get delegates to the static provideInstance, create wraps a
 * provider, and newLoggingInterceptor takes the dependency directly.
 */
package com.meldelix.wwf3.debuggingtools;
import com.meldelix.words2.debuggingtools.NetworkLogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  public final Provider<NetworkLogManager> logManagerProvider;

  public LoggingInterceptor_Factory(Provider<NetworkLogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public LoggingInterceptor get() {
    // Each call constructs a new interceptor; the singleton scope is applied by whatever caches
    // this factory, not here.
    return provideInstance(logManagerProvider);
  }

  public static LoggingInterceptor provideInstance(Provider<NetworkLogManager> logManagerProvider) {
    return new LoggingInterceptor(logManagerProvider.get());
  }

  public static LoggingInterceptor_Factory create(Provider<NetworkLogManager> logManagerProvider) {
    return new LoggingInterceptor_Factory(logManagerProvider);
  }

  /** Proxies {@link LoggingInterceptor#LoggingInterceptor(NetworkLogManager)}. */
  public static LoggingInterceptor newLoggingInterceptor(NetworkLogManager logManager) {
    return new LoggingInterceptor(logManager);
  }
}
