/*
 * Factory for CoopResultsGenerator. It holds providers for Gson and CoopUtils and, on each get(),
 * calls the constructor with fresh values from them.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopResultsGenerator_Factory implements Factory<CoopResultsGenerator> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  public CoopResultsGenerator_Factory(
      Provider<Gson> gsonProvider, Provider<CoopUtils> coopUtilsProvider) {
    this.gsonProvider = gsonProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public final CoopResultsGenerator get() {
    // Builds a new instance on every call; this class keeps no instance of its own.
    return new CoopResultsGenerator(gsonProvider.get(), coopUtilsProvider.get());
  }

  public static Factory<CoopResultsGenerator> create(
      Provider<Gson> gsonProvider, Provider<CoopUtils> coopUtilsProvider) {
    return new CoopResultsGenerator_Factory(gsonProvider, coopUtilsProvider);
  }
}
