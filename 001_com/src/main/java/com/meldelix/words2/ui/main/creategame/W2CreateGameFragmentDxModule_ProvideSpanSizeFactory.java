/*
 * Dagger factory for the "span_size" int: each get() calls provideSpanSize and boxes the result,
 * so with this module it always yields the Integer 1.
 */
package com.meldelix.words2.ui.main.creategame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideSpanSizeFactory(W2CreateGameFragmentDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Integer get() {  
    // This check cannot fail here, because an autoboxed int is never null. It applies the same way
    // it does to every non-@Nullable binding.
    return Preconditions.checkNotNull(
        module.provideSpanSize(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(W2CreateGameFragmentDxModule module) {  
    return new W2CreateGameFragmentDxModule_ProvideSpanSizeFactory(module);
  }
}
