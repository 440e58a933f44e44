/*
 * Dagger factory that makes a new CoopZLogHelper on each get(), taking the ZLogManager and Gson
 * from their providers at that moment.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.meldelix.wwf3.log.domain.ZLogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopZLogHelper_Factory implements Factory<CoopZLogHelper> {
  private final Provider<ZLogManager> zLogManagerProvider;

  private final Provider<Gson> gsonProvider;

  public CoopZLogHelper_Factory(
      Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
    this.zLogManagerProvider = zLogManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoopZLogHelper get() {
    return new CoopZLogHelper(zLogManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory without resolving either of them
   * yet.
   */
  public static Factory<CoopZLogHelper> create(
      Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
    return new CoopZLogHelper_Factory(zLogManagerProvider, gsonProvider);
  }
}
