/*
 * Supplies the module's mystery box type for injection and rejects null; the static proxy reads
 * the same field without that check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory implements Factory<MysteryBoxType> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {
    // A null type makes injection fail here with a NullPointerException, so a type injected
    // through this factory is never null.
    return Preconditions.checkNotNull(module.mysteryBoxType, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory(module);
  }

  public static MysteryBoxType proxyProvideMysteryBoxType(CollectMysteryBoxModule instance) {
    return instance.mysteryBoxType;
  }
}
