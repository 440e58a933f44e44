/*
 * Factory for the dictionary view. Each get() asks the stored module for its view and runs the
 * result through Preconditions.checkNotNull, so a null view fails with the given message rather
 * than being injected. create only wraps the module.
 */
package com.meldelix.wwf3.dictionary.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory
    implements Factory<W3DictionaryView> {
  private final W3DictionaryFragmentDxModule module;

  public W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory(
      W3DictionaryFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public W3DictionaryView get() {
    return Preconditions.checkNotNull(
        module.provideDictionaryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3DictionaryView> create(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory(module);
  }
}
