/*
 * Supplies the module's claimable id for injection as a boxed Long; the static proxy returns the
 * same value as a primitive long.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideClaimableIdFactory implements Factory<Long> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideClaimableIdFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // check not necessary since this is type (long) and must be primitive
    return module.claimableId;
  }

  public static Factory<Long> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideClaimableIdFactory(module);
  }

  /**
   * Reads the field straight from the given module without creating a factory.
   */
  public static long proxyProvideClaimableId(CollectMysteryBoxModule instance) {
    return instance.claimableId;
  }
}
