/*
 * Supplies BadgeMetaDataCache instances for dependency injection through one shared, stateless
 * factory.
 */
package com.meldelix.words2.badge.data;


import dagger.internal.Factory;

public final class BadgeMetaDataCache_Factory implements Factory<BadgeMetaDataCache> {
  private static final BadgeMetaDataCache_Factory INSTANCE = new BadgeMetaDataCache_Factory();

  @Override
  public final BadgeMetaDataCache get() {
    return new BadgeMetaDataCache();
  }

  public static Factory<BadgeMetaDataCache> create() {
    return INSTANCE;
  }

  public static BadgeMetaDataCache newBadgeMetaDataCache() {
    return new BadgeMetaDataCache();
  }
}
