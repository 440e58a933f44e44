/*
 * Builds ClaimableRepository instances from a mapper provider: create wraps the given provider in
 * a new factory, and each get call constructs a new repository with a mapper freshly obtained from
 * that provider.
 */
package com.meldelix.words2.claimable.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableRepository_Factory implements Factory<ClaimableRepository> {
  private final Provider<ClaimableItemMapper> mapperProvider;

  public ClaimableRepository_Factory(Provider<ClaimableItemMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final ClaimableRepository get() {
    return new ClaimableRepository(mapperProvider.get());
  }

  public static Factory<ClaimableRepository> create(Provider<ClaimableItemMapper> mapperProvider) {
    return new ClaimableRepository_Factory(mapperProvider);
  }
}
