/*
 * Dagger factory for PackageMapper. Each get() call builds a new mapper with a ProductMapper
 * pulled from the provider at that moment. create builds the factory and newPackageMapper builds
 * the mapper, both as static entry points.
 */
package com.meldelix.words2.economy.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageMapper_Factory implements Factory<PackageMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  public PackageMapper_Factory(Provider<ProductMapper> productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public PackageMapper get() {
    return new PackageMapper(productMapperProvider.get());
  }

  public static Factory<PackageMapper> create(Provider<ProductMapper> productMapperProvider) {
    return new PackageMapper_Factory(productMapperProvider);
  }

  /** Proxies {@link PackageMapper#PackageMapper(ProductMapper)}. */
  public static PackageMapper newPackageMapper(ProductMapper productMapper) {
    return new PackageMapper(productMapper);
  }
}
