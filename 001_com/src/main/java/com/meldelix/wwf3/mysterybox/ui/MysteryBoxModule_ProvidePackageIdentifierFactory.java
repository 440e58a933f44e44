/*
 * Supplies a MysteryBoxModule's packageIdentifier string, which may be null, through a Factory
 * instance or a static proxy on a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvidePackageIdentifierFactory implements Factory<String> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvidePackageIdentifierFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public final String get() {
    // Null is passed through unchecked, as the @Nullable marks, so callers must handle an absent
    // identifier. The field is read afresh on each call.
    return module.packageIdentifier;
  }

  public static Factory<String> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvidePackageIdentifierFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#packageIdentifier}.
   */
  @Nullable
  public static String proxyProvidePackageIdentifier(MysteryBoxModule instance) {
    return instance.packageIdentifier;
  }
}
