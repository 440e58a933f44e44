/*
 * Dagger factory that creates a new WFCustomTileMockDataProvider on each get call, passing the
 * Gson from its provider; which Gson that is depends on how the provider is bound.
 */
package com.meldelix.wwf3.customtile.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFCustomTileMockDataProvider_Factory implements Factory<WFCustomTileMockDataProvider> {
  private final Provider<Gson> gson;

  public WFCustomTileMockDataProvider_Factory(Provider<Gson> gson) {
    this.gson = gson;
  }

  @Override
  public WFCustomTileMockDataProvider get() {
    return new WFCustomTileMockDataProvider(gson.get());
  }

  public static Factory<WFCustomTileMockDataProvider> create(Provider<Gson> gson) {
    return new WFCustomTileMockDataProvider_Factory(gson);
  }
}
