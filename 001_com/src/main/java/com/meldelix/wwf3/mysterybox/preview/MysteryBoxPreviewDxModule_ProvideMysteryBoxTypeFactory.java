/*
 * Dagger factory that exposes the box type copied into MysteryBoxPreviewDxModule from the
 * presenter data.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory implements Factory<MysteryBoxType> {
  private final MysteryBoxPreviewDxModule module;

  public MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory(MysteryBoxPreviewDxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {
    // A null type in the module makes this throw a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(module.mysteryBoxType, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory(module);
  }

  /**
   * Reads the field directly and skips the null check.
   */
  public static MysteryBoxType proxyProvideMysteryBoxType(MysteryBoxPreviewDxModule instance) {
    return instance.mysteryBoxType;
  }
}
