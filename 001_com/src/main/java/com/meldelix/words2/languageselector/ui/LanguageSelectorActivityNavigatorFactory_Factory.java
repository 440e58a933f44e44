/*
 * Supplies LanguageSelectorActivityNavigatorFactory instances; this factory holds no state, so
 * create hands out one shared instance, while each get still builds a new object.
 */
package com.meldelix.words2.languageselector.ui;

import dagger.internal.Factory;

public final class LanguageSelectorActivityNavigatorFactory_Factory implements Factory<LanguageSelectorActivityNavigatorFactory> {
  private static final LanguageSelectorActivityNavigatorFactory_Factory INSTANCE = new LanguageSelectorActivityNavigatorFactory_Factory();

  @Override
  public LanguageSelectorActivityNavigatorFactory get() {
    return new LanguageSelectorActivityNavigatorFactory();
  }

  public static Factory<LanguageSelectorActivityNavigatorFactory> create() {
    return INSTANCE;
  }
}
