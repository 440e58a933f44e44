/*
 * Supplies the WordsLiveFTUENavigatorData stored in a WordsLiveFTUEDxModule to Dagger. get reads
 * the module's field on every call and throws with a fixed message when it is null.
 * proxyProvidesData returns the same field directly, with no null check.
 */
package com.meldelix.wwf3.wordslive.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsLiveFTUEDxModule_ProvidesDataFactory implements Factory<WordsLiveFTUENavigatorData> {
  private final WordsLiveFTUEDxModule module;

  public WordsLiveFTUEDxModule_ProvidesDataFactory(WordsLiveFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public WordsLiveFTUENavigatorData get() {
    return Preconditions.checkNotNull(
        module.navigatorData, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsLiveFTUENavigatorData> create(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxModule_ProvidesDataFactory(module);
  }

  /** Proxies {@link WordsLiveFTUEDxModule#navigatorData}. */
  public static WordsLiveFTUENavigatorData proxyProvidesData(WordsLiveFTUEDxModule instance) {
    return instance.navigatorData;
  }
}
