/*
 * Builds BadgeRepository instances for Dagger by taking one value from each of fourteen injected
 * providers and passing them, in a fixed order, to the BadgeRepository constructor. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs, so
 * dependencies are looked up at each request. newBadgeRepository does the same construction from
 * values that are already resolved, casting the three cache arguments from Object to their cache
 * types.
 */
package com.meldelix.words2.badge.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeRepository_Factory implements Factory<BadgeRepository> {
  /**
   * Each field holds a provider rather than a value, so the dependency is fetched only when get()
   * is called and may differ between calls depending on how that provider is scoped.
   */
  private final Provider<WFBadgeProvider> wfBadgeProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider;

  private final Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider;

  private final Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider;

  private final Provider<BadgeMapper> badgeMapperProvider;

  private final Provider<BadgeMetaDataMapper> badgeMetaDataMapperProvider;

  private final Provider<BadgeUserDataMapper> badgeUserDataMapperProvider;

  private final Provider<BadgeCache> badgeCacheProvider;

  private final Provider<BadgeUserDataCache> badgeUserDataCacheProvider;

  private final Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider;

  /**
   * Stores the providers without calling any of them, so building the factory cannot fail because
   * a dependency is missing or failing; such failures surface on the first get().
   */
  public BadgeRepository_Factory(Provider<WFBadgeProvider> wfBadgeProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider, Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider, Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider, Provider<BadgeMapper> badgeMapperProvider, Provider<BadgeMetaDataMapper> badgeMetaDataMapperProvider, Provider<BadgeUserDataMapper> badgeUserDataMapperProvider, Provider<BadgeCache> badgeCacheProvider, Provider<BadgeUserDataCache> badgeUserDataCacheProvider, Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider) {
    this.wfBadgeProvider = wfBadgeProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.badgeDatabaseStorageProvider = badgeDatabaseStorageProvider;
    this.badgeUserDataDatabaseStorageProvider = badgeUserDataDatabaseStorageProvider;
    this.badgeMetaDataDatabaseStorageProvider = badgeMetaDataDatabaseStorageProvider;
    this.badgeMapperProvider = badgeMapperProvider;
    this.badgeMetaDataMapperProvider = badgeMetaDataMapperProvider;
    this.badgeUserDataMapperProvider = badgeUserDataMapperProvider;
    this.badgeCacheProvider = badgeCacheProvider;
    this.badgeUserDataCacheProvider = badgeUserDataCacheProvider;
    this.badgeMetaDataCacheProvider = badgeMetaDataCacheProvider;
  }

  @Override
  public BadgeRepository get() {
    return new BadgeRepository(
        wfBadgeProvider.get(), 
        eventBusProvider.get(), 
        gsonProvider.get(), 
        serverTimeProvider.get(), 
        sharedPreferencesProvider.get(), 
        badgeDatabaseStorageProvider.get(), 
        badgeUserDataDatabaseStorageProvider.get(), 
        badgeMetaDataDatabaseStorageProvider.get(), 
        badgeMapperProvider.get(), 
        badgeMetaDataMapperProvider.get(), 
        badgeUserDataMapperProvider.get(), 
        badgeCacheProvider.get(), 
        badgeUserDataCacheProvider.get(), 
        badgeMetaDataCacheProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike a factory with no dependencies, which can reuse
   * one static instance.
   */
  public static Factory<BadgeRepository> create(Provider<WFBadgeProvider> wfBadgeProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider, Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider, Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider, Provider<BadgeMapper> badgeMapperProvider, Provider<BadgeMetaDataMapper> badgeMetaDataMapperProvider, Provider<BadgeUserDataMapper> badgeUserDataMapperProvider, Provider<BadgeCache> badgeCacheProvider, Provider<BadgeUserDataCache> badgeUserDataCacheProvider, Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider) {
    return new BadgeRepository_Factory(wfBadgeProvider, eventBusProvider, gsonProvider, serverTimeProvider, sharedPreferencesProvider, badgeDatabaseStorageProvider, badgeUserDataDatabaseStorageProvider, badgeMetaDataDatabaseStorageProvider, badgeMapperProvider, badgeMetaDataMapperProvider, badgeUserDataMapperProvider, badgeCacheProvider, badgeUserDataCacheProvider, badgeMetaDataCacheProvider);
  }

  /**
   * Builds a repository directly from resolved values, with no providers involved. The last three
   * parameters are typed Object and cast to BadgeCache, BadgeUserDataCache and BadgeMetaDataCache,
   * so an object of any other type compiles but throws ClassCastException when this method runs;
   * null passes the cast unchanged.
   */
  public static BadgeRepository newBadgeRepository(WFBadgeProvider wfBadgeProvider, EventBus eventBus, Gson gson, ServerTimeProvider serverTimeProvider, SharedPreferences sharedPreferences, BadgeDatabaseStorage badgeDatabaseStorage, BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage, BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage, BadgeMapper badgeMapper, BadgeMetaDataMapper badgeMetaDataMapper, BadgeUserDataMapper badgeUserDataMapper, Object badgeCache, Object badgeUserDataCache, Object badgeMetaDataCache) {
    return new BadgeRepository(
        wfBadgeProvider, 
        eventBus, 
        gson, 
        serverTimeProvider, 
        sharedPreferences, 
        badgeDatabaseStorage, 
        badgeUserDataDatabaseStorage, 
        badgeMetaDataDatabaseStorage, 
        badgeMapper, 
        badgeMetaDataMapper, 
        badgeUserDataMapper, 
        (BadgeCache) badgeCache, 
        (BadgeUserDataCache) badgeUserDataCache, 
        (BadgeMetaDataCache) badgeMetaDataCache);
  }
}
