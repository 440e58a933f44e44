/*
 * Supplies SimpleStatsComparisonPresenter objects; create() returns one shared stateless factory,
 * and every get() builds a separate presenter, so each comparison row gets its own.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class SimpleStatsComparisonPresenter_Factory implements Factory<SimpleStatsComparisonPresenter> {
  private static final SimpleStatsComparisonPresenter_Factory INSTANCE =
      new SimpleStatsComparisonPresenter_Factory();

  @Override
  public final SimpleStatsComparisonPresenter get() {
    return new SimpleStatsComparisonPresenter();
  }

  public static Factory<SimpleStatsComparisonPresenter> create() {
    return INSTANCE;
  }
}
