/*
 * Builds W3CustomTileProtocol from six providers, one for each constructor argument. create and
 * the constructor only store the providers. Each get call pulls one value from every provider and
 * returns a new protocol. Each new protocol starts its own two use case subscriptions in its
 * constructor, so a caller that wants one shared instance has to keep the result.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CustomTileProtocol_Factory implements Factory<W3CustomTileProtocol> {
  /**
   * Each provider is stored unchanged and read only inside get, so values are fetched at call
   * time, not at factory creation.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GetGameboardEquippableTilesetsUseCase> getEquippableTilesetsUseCaseProvider;

  private final Provider<GetGameboardTilesetDetailsUseCase> getTilesetDetailsUseCaseProvider;

  private final Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider;

  public W3CustomTileProtocol_Factory(Provider<Words2Application> applicationProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetGameboardEquippableTilesetsUseCase> getEquippableTilesetsUseCaseProvider,
      Provider<GetGameboardTilesetDetailsUseCase> getTilesetDetailsUseCaseProvider,
      Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.getEquippableTilesetsUseCaseProvider = getEquippableTilesetsUseCaseProvider;
    this.getTilesetDetailsUseCaseProvider = getTilesetDetailsUseCaseProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
  }

  /**
   * Each call creates a separate protocol and starts fresh subscriptions; nothing is cached
   * between calls.
   */
  @Override
  public W3CustomTileProtocol get() {
    // Providers are read in the constructor's parameter order: application, manager, logger,
    // equippable use case, details use case, equip use case.
    return new W3CustomTileProtocol(applicationProvider.get(), customTileManagerProvider.get(), exceptionLoggerProvider.get(), getEquippableTilesetsUseCaseProvider.get(), getTilesetDetailsUseCaseProvider.get(), equipTilesetUseCaseProvider.get());
  }

  /**
   * Same as the constructor, returned as the Factory type for callers that only need get.
   */
  public static Factory<W3CustomTileProtocol> create(
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetGameboardEquippableTilesetsUseCase> getEquippableTilesetsUseCaseProvider,
      Provider<GetGameboardTilesetDetailsUseCase> getTilesetDetailsUseCaseProvider,
      Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider) {
    return new W3CustomTileProtocol_Factory(applicationProvider, customTileManagerProvider, exceptionLoggerProvider, getEquippableTilesetsUseCaseProvider, getTilesetDetailsUseCaseProvider, equipTilesetUseCaseProvider);
  }
}
