/*
 * Dagger factory that exposes the package identifier copied into MysteryBoxPreviewDxModule, bound
 * as a plain String.
 */
package com.meldelix.wwf3.mysterybox.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory implements Factory<String> {
  private final MysteryBoxPreviewDxModule module;

  public MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory(MysteryBoxPreviewDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Throws a NullPointerException if the module holds a null identifier.
    return Preconditions.checkNotNull(module.packageIdentifier, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory(module);
  }

  /**
   * Unchecked read of the same field.
   */
  public static String proxyProvidePackageIdentifier(MysteryBoxPreviewDxModule instance) {
    return instance.packageIdentifier;
  }
}
