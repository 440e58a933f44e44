/*
 * Supplies the host activity by calling provideActivity on the module on every get(), and throws
 * NullPointerException if the fragment has no activity at that moment.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideActivityFactory(W2CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxModule_ProvideActivityFactory(module);
  }
}
