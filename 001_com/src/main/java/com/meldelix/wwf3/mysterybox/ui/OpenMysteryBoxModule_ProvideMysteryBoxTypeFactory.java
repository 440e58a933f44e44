/*
 * Dagger factory that exposes the module's MysteryBoxType. get() throws NullPointerException when
 * the module holds a null type, and the static proxy returns the field without that check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory implements Factory<MysteryBoxType> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {
    // The intent-derived type is checked here, at the point where it is first requested, not when
    // the module is built.
    return Preconditions.checkNotNull(module.mysteryBoxType, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory(module);
  }

  public static MysteryBoxType proxyProvideMysteryBoxType(OpenMysteryBoxModule instance) {
    return instance.mysteryBoxType;
  }
}
