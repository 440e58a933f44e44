/*
 * Supplies HeadToHeadWinsPresenter objects; the factory holds no state, so create() returns one
 * shared instance while get() builds a new presenter each time.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class HeadToHeadWinsPresenter_Factory implements Factory<HeadToHeadWinsPresenter> {
  private static final HeadToHeadWinsPresenter_Factory INSTANCE =
      new HeadToHeadWinsPresenter_Factory();

  @Override
  public final HeadToHeadWinsPresenter get() {
    return new HeadToHeadWinsPresenter();
  }

  public static Factory<HeadToHeadWinsPresenter> create() {
    return INSTANCE;
  }
}
