/*
 * Creates a new BadgeCache on every get or newBadgeCache call, while create always returns the one
 * shared factory instance, which holds no state of its own.
 */
package com.meldelix.words2.badge.data;


import dagger.internal.Factory;

public final class BadgeCache_Factory implements Factory<BadgeCache> {
  private static final BadgeCache_Factory INSTANCE = new BadgeCache_Factory();

  @Override
  public final BadgeCache get() {
    return new BadgeCache();
  }

  public static Factory<BadgeCache> create() {
    return INSTANCE;
  }

  public static BadgeCache newBadgeCache() {
    return new BadgeCache();
  }
}
