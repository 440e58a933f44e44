/*
 * Dagger factory that returns the module's activity and rejects a null result.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideActivityFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Throws NullPointerException with this message if provideActivity returns null, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get() applies.
   */
  public static Words2UXBaseActivity proxyProvideActivity(MysteryBoxModule instance) {
    return instance.provideActivity();
  }
}
