/*
 * Supplies the MysteryBoxView stored in a MysteryBoxModule, through a Factory whose get reads the
 * module's mysteryBoxView field or through a static proxy that reads it from a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideMysteryBoxViewFactory implements Factory<MysteryBoxView> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideMysteryBoxViewFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public final MysteryBoxView get() {
    // A null field makes this throw NullPointerException with the given message rather than return
    // null.
    return Preconditions.checkNotNull(module.mysteryBoxView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxView> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideMysteryBoxViewFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#mysteryBoxView}.
   */
  public static MysteryBoxView proxyProvideMysteryBoxView(MysteryBoxModule instance) {
    // This path returns the field as is, without the null check that get applies.
    return instance.mysteryBoxView;
  }
}
