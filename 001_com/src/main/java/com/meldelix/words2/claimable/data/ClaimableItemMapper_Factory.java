/*
 * Supplies ClaimableItemMapper instances: create always returns the one shared factory, and each
 * get call constructs a new stateless mapper.
 */
package com.meldelix.words2.claimable.data;

import dagger.internal.Factory;

public final class ClaimableItemMapper_Factory implements Factory<ClaimableItemMapper> {
  private static final ClaimableItemMapper_Factory INSTANCE = new ClaimableItemMapper_Factory();

  @Override
  public final ClaimableItemMapper get() {
    return new ClaimableItemMapper();
  }

  public static Factory<ClaimableItemMapper> create() {
    return INSTANCE;
  }
}
