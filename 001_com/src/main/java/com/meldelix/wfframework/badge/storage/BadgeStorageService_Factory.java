/*
 * Builds a BadgeStorageService from four Providers: shared preferences, badge storage, badge user
 * data storage and badge metadata storage. Each Provider is asked for its value only inside get(),
 * not at construction. The factory keeps no instance of its own, so every get() call creates a new
 * service.
 */
package com.meldelix.wfframework.badge.storage;

import android.content.SharedPreferences;

import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeStorageService_Factory implements Factory<BadgeStorageService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider;
  private final Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider;
  private final Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider;

  public BadgeStorageService_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider, 
      Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider, 
      Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is not
    // caught here and fails later, with a NullPointerException, the first time get() calls it.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert badgeDatabaseStorageProvider != null;
    this.badgeDatabaseStorageProvider = badgeDatabaseStorageProvider;
    assert badgeUserDataDatabaseStorageProvider != null;
    this.badgeUserDataDatabaseStorageProvider = badgeUserDataDatabaseStorageProvider;
    assert badgeMetaDataDatabaseStorageProvider != null;
    this.badgeMetaDataDatabaseStorageProvider = badgeMetaDataDatabaseStorageProvider;
  }

  @Override
  public final BadgeStorageService get() {
    // Arguments must follow the constructor's order: preferences, badge, user data, metadata. Two
    // of the storage types cannot be swapped by mistake because their types differ.
    return new BadgeStorageService(sharedPreferencesProvider.get(), badgeDatabaseStorageProvider.get(), badgeUserDataDatabaseStorageProvider.get(), badgeMetaDataDatabaseStorageProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four providers.
   */
  public static Factory<BadgeStorageService> create(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider, 
      Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider, 
      Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider) {
    return new BadgeStorageService_Factory(sharedPreferencesProvider, badgeDatabaseStorageProvider, badgeUserDataDatabaseStorageProvider, badgeMetaDataDatabaseStorageProvider);
  }
}
