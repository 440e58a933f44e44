/*
 * Dagger factory that exposes the module's claimableId. The value is a primitive long, so it is
 * boxed on return and is never null; it is -1 when the intent had no claimable id.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideClaimableIdFactory implements Factory<Long> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideClaimableIdFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Long get() {
    // Autoboxing turns the primitive field into a Long, so no null check is needed.
    return module.claimableId;
  }

  public static Factory<Long> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideClaimableIdFactory(module);
  }

  @Nullable
  public static long proxyProvideClaimableId(OpenMysteryBoxModule instance) {
    return instance.claimableId;
  }
}
