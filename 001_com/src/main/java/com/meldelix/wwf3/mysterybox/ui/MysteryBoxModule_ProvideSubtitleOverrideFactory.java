/*
 * Supplies a MysteryBoxModule's subtitleOverride string, which may be null, through a Factory
 * instance or a static proxy on a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideSubtitleOverrideFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public final String get() {
    // Null is returned as is, with no check, so a consumer must treat null as the absence of an
    // override. The field is read on each call.
    return module.subtitleOverride;
  }

  public static Factory<String> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#subtitleOverride}.
   */
  @Nullable
  public static String proxyProvideSubtitleOverride(MysteryBoxModule instance) {
    return instance.subtitleOverride;
  }
}
