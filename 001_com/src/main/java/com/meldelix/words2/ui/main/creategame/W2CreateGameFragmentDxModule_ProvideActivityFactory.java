/*
 * Dagger factory that calls provideActivity on every get() and throws NullPointerException with a
 * fixed message if the result is null.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideActivityFactory(W2CreateGameFragmentDxModule module) {  
    // This assert runs only when Java assertions are enabled. Otherwise a null module is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2CreateGameFragmentDxModule module) {  
    return new W2CreateGameFragmentDxModule_ProvideActivityFactory(module);
  }
}
