/*
 * Dagger factory that builds ServerTimeProvider from a Context provider.
 */
package com.meldelix.wwf3.servertime.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  public final Provider<Context> contextProvider;

  public ServerTimeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new ServerTimeProvider, and each construction reads the saved offset from
   * shared preferences again.
   */
  @Override
  public ServerTimeProvider get() {
    return provideInstance(contextProvider);
  }

  public static ServerTimeProvider_Factory create(Provider<Context> contextProvider) {
    return new ServerTimeProvider_Factory(contextProvider);
  }

  /** Proxies {@link ServerTimeProvider#ServerTimeProvider(Context)}. */
  public static ServerTimeProvider newServerTimeProvider(Context context) {
    return new ServerTimeProvider(context);
  }

  /**
   * Pulls the context from the provider at call time, unlike newServerTimeProvider, which takes it
   * ready.
   */
  public static ServerTimeProvider provideInstance(Provider<Context> contextProvider) {
    return new ServerTimeProvider(contextProvider.get());
  }
}
