/*
 * Supplies a MysteryBoxModule's subtitleCompositeDrawable value through a Factory instance or
 * through a static proxy that reads it from a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory implements Factory<Integer> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    // The value is returned as a boxed Integer here, while the proxy returns the same field as a
    // primitive int. It is read on every call.
    return module.subtitleCompositeDrawable;
  }

  public static Factory<Integer> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#subtitleCompositeDrawable}.
   */
  public static int proxyProvideSubtitleCompositeDrawable(MysteryBoxModule instance) {
    return instance.subtitleCompositeDrawable;
  }
}
