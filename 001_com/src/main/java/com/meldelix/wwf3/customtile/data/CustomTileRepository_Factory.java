/*
 * Builds CustomTileRepository instances for Dagger from ten Provider handles, one for each
 * constructor dependency: a network provider, preference storage, the user center, server time,
 * three database storages and three response-to-database mappers. The constructor and create only
 * store the providers, so no dependency is built until get is called. Each get call then asks
 * every provider for its value and passes the results, in the same order as the fields, to a new
 * CustomTileRepository.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileRepository_Factory implements Factory<CustomTileRepository> {
  /**
   * Each field holds a provider rather than a dependency, so the factory can be wired up before
   * the objects it needs exist; whether a provider hands back a shared or a fresh object on each
   * call is decided where it is bound, not here.
   */
  private final Provider<CustomTileNetworkProvider> networkProvider;

  private final Provider<CustomTileStorageService> storageService;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<CustomTilesetDatabaseStorage> tilesetDatabaseStorage;

  private final Provider<CustomTilesetUserDataDatabaseStorage> userDataDatabaseStorage;

  private final Provider<CustomTilesetMetaDataDatabaseStorage> metaDataDatabaseStorage;

  private final Provider<CustomTilesetResponseToDBMapper> tilesetResponseToDBMapper;

  private final Provider<CustomTilesetUserDataResponseToUserDataDBMapper>
      userDataResponseToUserDataDBMapper;

  private final Provider<CustomTilesetUserDataResponseToMetaDataDBMapper>
      userDataResponseToMetaDataDBMapper;

  public CustomTileRepository_Factory(
      Provider<CustomTileNetworkProvider> networkProvider,
      Provider<CustomTileStorageService> storageService,
      Provider<Words2UserCenter> userCenter,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<CustomTilesetDatabaseStorage> tilesetDatabaseStorage,
      Provider<CustomTilesetUserDataDatabaseStorage> userDataDatabaseStorage,
      Provider<CustomTilesetMetaDataDatabaseStorage> metaDataDatabaseStorage,
      Provider<CustomTilesetResponseToDBMapper> tilesetResponseToDBMapper,
      Provider<CustomTilesetUserDataResponseToUserDataDBMapper> userDataResponseToUserDataDBMapper,
      Provider<CustomTilesetUserDataResponseToMetaDataDBMapper>
          userDataResponseToMetaDataDBMapper) {
    // Arguments are stored as given; a null provider is not rejected here and would only fail with
    // a NullPointerException once get dereferences it.
    this.networkProvider = networkProvider;
    this.storageService = storageService;
    this.userCenter = userCenter;
    this.serverTimeProvider = serverTimeProvider;
    this.tilesetDatabaseStorage = tilesetDatabaseStorage;
    this.userDataDatabaseStorage = userDataDatabaseStorage;
    this.metaDataDatabaseStorage = metaDataDatabaseStorage;
    this.tilesetResponseToDBMapper = tilesetResponseToDBMapper;
    this.userDataResponseToUserDataDBMapper = userDataResponseToUserDataDBMapper;
    this.userDataResponseToMetaDataDBMapper = userDataResponseToMetaDataDBMapper;
  }

  @Override
  public CustomTileRepository get() {
    // Returns a new CustomTileRepository on every call; Java evaluates the arguments left to
    // right, so the providers are asked in field order, and an exception thrown by any of them
    // propagates out of get before the repository is constructed.
    return new CustomTileRepository(
        networkProvider.get(),
        storageService.get(),
        userCenter.get(),
        serverTimeProvider.get(),
        tilesetDatabaseStorage.get(),
        userDataDatabaseStorage.get(),
        metaDataDatabaseStorage.get(),
        tilesetResponseToDBMapper.get(),
        userDataResponseToUserDataDBMapper.get(),
        userDataResponseToMetaDataDBMapper.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; the argument order must keep
   * matching CustomTileRepository's constructor, since get forwards the values by position.
   */
  public static Factory<CustomTileRepository> create(
      Provider<CustomTileNetworkProvider> networkProvider,
      Provider<CustomTileStorageService> storageService,
      Provider<Words2UserCenter> userCenter,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<CustomTilesetDatabaseStorage> tilesetDatabaseStorage,
      Provider<CustomTilesetUserDataDatabaseStorage> userDataDatabaseStorage,
      Provider<CustomTilesetMetaDataDatabaseStorage> metaDataDatabaseStorage,
      Provider<CustomTilesetResponseToDBMapper> tilesetResponseToDBMapper,
      Provider<CustomTilesetUserDataResponseToUserDataDBMapper> userDataResponseToUserDataDBMapper,
      Provider<CustomTilesetUserDataResponseToMetaDataDBMapper>
          userDataResponseToMetaDataDBMapper) {
    return new CustomTileRepository_Factory(
        networkProvider,
        storageService,
        userCenter,
        serverTimeProvider,
        tilesetDatabaseStorage,
        userDataDatabaseStorage,
        metaDataDatabaseStorage,
        tilesetResponseToDBMapper,
        userDataResponseToUserDataDBMapper,
        userDataResponseToMetaDataDBMapper);
  }
}
