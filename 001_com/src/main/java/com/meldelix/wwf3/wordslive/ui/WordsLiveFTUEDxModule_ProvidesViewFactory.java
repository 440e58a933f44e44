/*
 * Supplies the WordsLiveFTUEView stored in a WordsLiveFTUEDxModule to Dagger. get reads the field
 * on each call and throws with a fixed message if it is null. proxyProvidesView returns the field
 * as is, null included.
 */
package com.meldelix.wwf3.wordslive.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsLiveFTUEDxModule_ProvidesViewFactory implements Factory<WordsLiveFTUEView> {
  private final WordsLiveFTUEDxModule module;

  public WordsLiveFTUEDxModule_ProvidesViewFactory(WordsLiveFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public WordsLiveFTUEView get() {
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsLiveFTUEView> create(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link WordsLiveFTUEDxModule#view}. */
  public static WordsLiveFTUEView proxyProvidesView(WordsLiveFTUEDxModule instance) {
    return instance.view;
  }
}
