/*
 * Supplies the fragment the module was built with, so injected code receives that same instance
 * rather than a new one.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory implements Factory<CollectMysteryBoxFragment> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public CollectMysteryBoxFragment get() {
    // A module built with a null fragment makes injection fail here with a NullPointerException
    // carrying this message, rather than injecting null.
    return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectMysteryBoxFragment> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory(module);
  }

  /**
   * Unlike get(), returns the field with no null check.
   */
  public static CollectMysteryBoxFragment proxyProvideCollectMysteryBoxFragment(CollectMysteryBoxModule instance) {
    return instance.fragment;
  }
}
