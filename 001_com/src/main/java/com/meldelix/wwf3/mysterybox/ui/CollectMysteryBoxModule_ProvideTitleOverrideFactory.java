/*
 * Supplies the module's title override for injection, null included, since the binding is marked
 * nullable and get() has no check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTitleOverrideFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTitleOverrideFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    // No check here: the presenter shows its default title string when this is null or empty.
    return module.titleOverride;
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTitleOverrideFactory(module);
  }

  @Nullable
  public static String proxyProvideTitleOverride(CollectMysteryBoxModule instance) {
    return instance.titleOverride;
  }
}
