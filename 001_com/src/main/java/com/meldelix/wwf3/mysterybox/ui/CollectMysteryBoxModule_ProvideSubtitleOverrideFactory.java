/*
 * Supplies the module's subtitle override for injection, null included, since the binding is
 * marked nullable and get() has no check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideSubtitleOverrideFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    // No check here: the presenter shows an empty subtitle when this is null or empty.
    return module.subtitleOverride;
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  @Nullable
  public static String proxyProvideSubtitleOverride(CollectMysteryBoxModule instance) {
    return instance.subtitleOverride;
  }
}
