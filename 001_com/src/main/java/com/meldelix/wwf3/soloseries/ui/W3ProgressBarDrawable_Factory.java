/*
 * Supplies W3ProgressBarDrawable for injection: create() returns one shared factory, and get()
 * builds a fresh drawable on each call.
 */
package com.meldelix.wwf3.soloseries.ui;

import dagger.internal.Factory;

public final class W3ProgressBarDrawable_Factory implements Factory<W3ProgressBarDrawable> {
  private static final W3ProgressBarDrawable_Factory INSTANCE = new W3ProgressBarDrawable_Factory();

  @Override
  public final W3ProgressBarDrawable get() {
    return new W3ProgressBarDrawable();
  }

  public static Factory<W3ProgressBarDrawable> create() {
    return INSTANCE;
  }
}
