/*
 * Supplies the activity stored in a WordsLiveFTUEDxModule to Dagger. get reads the module's field
 * on each call, so it returns whatever value the field holds then, and throws with a fixed message
 * if that field is null. proxyProvidesActivity returns the same field without the null check.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsLiveFTUEDxModule_ProvidesActivityFactory implements Factory<Words2UXBaseActivity> {
  private final WordsLiveFTUEDxModule module;

  public WordsLiveFTUEDxModule_ProvidesActivityFactory(WordsLiveFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxModule_ProvidesActivityFactory(module);
  }

  /** Proxies {@link WordsLiveFTUEDxModule#activity}. */
  public static Words2UXBaseActivity proxyProvidesActivity(WordsLiveFTUEDxModule instance) {
    return instance.activity;
  }
}
