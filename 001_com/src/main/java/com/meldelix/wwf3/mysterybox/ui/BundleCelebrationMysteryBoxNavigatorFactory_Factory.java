/*
 * Dagger factory for the navigator factory. create() returns one shared instance, while get()
 * makes a new navigator factory on each call.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class BundleCelebrationMysteryBoxNavigatorFactory_Factory implements Factory<BundleCelebrationMysteryBoxNavigatorFactory> {
  private static final BundleCelebrationMysteryBoxNavigatorFactory_Factory INSTANCE = new BundleCelebrationMysteryBoxNavigatorFactory_Factory();

  @Override
  public BundleCelebrationMysteryBoxNavigatorFactory get() {
    return new BundleCelebrationMysteryBoxNavigatorFactory();
  }

  public static Factory<BundleCelebrationMysteryBoxNavigatorFactory> create() {
    return INSTANCE;
  }
}
