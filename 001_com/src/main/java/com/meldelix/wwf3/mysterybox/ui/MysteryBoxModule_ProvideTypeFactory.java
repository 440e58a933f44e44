/*
 * Supplies the MysteryBoxType stored in a MysteryBoxModule, through a Factory whose get reads the
 * module's type field or through a static proxy that reads it from a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideTypeFactory implements Factory<MysteryBoxType> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideTypeFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public final MysteryBoxType get() {
    // A null type makes this throw NullPointerException with the given message instead of
    // returning null.
    return Preconditions.checkNotNull(module.type, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideTypeFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#type}.
   */
  public static MysteryBoxType proxyProvideType(MysteryBoxModule instance) {
    // This returns the field directly and skips the null check that get performs.
    return instance.type;
  }
}
