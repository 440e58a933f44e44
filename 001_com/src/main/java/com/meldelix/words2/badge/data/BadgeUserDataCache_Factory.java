/*
 * Supplies BadgeUserDataCache objects. Because it has no dependencies, create() always returns one
 * static factory, yet get() and newBadgeUserDataCache() each construct a fresh cache.
 */
package com.meldelix.words2.badge.data;


import dagger.internal.Factory;

public final class BadgeUserDataCache_Factory implements Factory<BadgeUserDataCache> {
  private static final BadgeUserDataCache_Factory INSTANCE = new BadgeUserDataCache_Factory();

  @Override
  public BadgeUserDataCache get() {
    return new BadgeUserDataCache();
  }

  public static Factory<BadgeUserDataCache> create() {
    return INSTANCE;
  }

  public static BadgeUserDataCache newBadgeUserDataCache() {
    return new BadgeUserDataCache();
  }
}
