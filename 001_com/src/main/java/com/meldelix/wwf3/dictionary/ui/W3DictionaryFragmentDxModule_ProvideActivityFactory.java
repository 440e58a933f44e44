/*
 * Factory for the module's host activity. Each get() calls provideActivity on the stored module
 * and passes the result through Preconditions.checkNotNull. A fragment with no activity yet
 * therefore fails with the given message instead of injecting null. create only wraps the module.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryFragmentDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W3DictionaryFragmentDxModule module;

  public W3DictionaryFragmentDxModule_ProvideActivityFactory(
      W3DictionaryFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxModule_ProvideActivityFactory(module);
  }
}
