/*
 * Dagger factory that produces a ServerTimeProvider from a context provider.
 */
package com.meldelix.words2.servertime.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  private final Provider<Context> contextProvider;

  public ServerTimeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerTimeProvider get() {
    // Builds a new instance on every call, reading the context from the provider each time, and
    // keeps no instance itself.
    return new ServerTimeProvider(contextProvider.get());
  }

  public static Factory<ServerTimeProvider> create(Provider<Context> contextProvider) {
    return new ServerTimeProvider_Factory(contextProvider);
  }
}
