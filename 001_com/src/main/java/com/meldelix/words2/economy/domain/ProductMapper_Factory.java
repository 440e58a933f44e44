/*
 * Dagger factory whose single shared instance returns a new ProductMapper on each get(), since the
 * mapper needs no dependencies.
 */
package com.meldelix.words2.economy.domain;

import dagger.internal.Factory;

public final class ProductMapper_Factory implements Factory<ProductMapper> {
  private static final ProductMapper_Factory INSTANCE = new ProductMapper_Factory();

  @Override
  public ProductMapper get() {
    return new ProductMapper();
  }

  public static Factory<ProductMapper> create() {
    return INSTANCE;
  }
}
