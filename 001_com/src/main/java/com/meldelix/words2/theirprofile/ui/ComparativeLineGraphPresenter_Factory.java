/*
 * Factory whose create() always returns one shared instance, while each get() builds a fresh
 * ComparativeLineGraphPresenter with no dependencies.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class ComparativeLineGraphPresenter_Factory implements Factory<ComparativeLineGraphPresenter> {
  private static final ComparativeLineGraphPresenter_Factory INSTANCE = new ComparativeLineGraphPresenter_Factory();

  @Override
  public ComparativeLineGraphPresenter get() {
    return new ComparativeLineGraphPresenter();
  }

  public static Factory<ComparativeLineGraphPresenter> create() {
    return INSTANCE;
  }
}
