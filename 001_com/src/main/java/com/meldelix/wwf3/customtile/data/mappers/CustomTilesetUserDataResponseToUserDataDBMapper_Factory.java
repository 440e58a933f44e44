/*
 * Dagger factory for the inventory mapper, which needs both an exception logger and a user center.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTilesetUserDataResponseToUserDataDBMapper_Factory implements Factory<CustomTilesetUserDataResponseToUserDataDBMapper> {
  /**
   * Logger provider, resolved lazily inside get.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * User center provider, resolved lazily inside get alongside the logger.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  public CustomTilesetUserDataResponseToUserDataDBMapper_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public CustomTilesetUserDataResponseToUserDataDBMapper get() {
    // Each get queries both providers and returns a new mapper, so this method hands out a
    // separate instance per call.
    return new CustomTilesetUserDataResponseToUserDataDBMapper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get runs.
   */
  public static Factory<CustomTilesetUserDataResponseToUserDataDBMapper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new CustomTilesetUserDataResponseToUserDataDBMapper_Factory(exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Builds the mapper from dependencies the caller already holds, with no provider lookups.
   */
  public static CustomTilesetUserDataResponseToUserDataDBMapper newCustomTilesetUserDataResponseToUserDataDBMapper(
      ExceptionLogger exceptionLogger,
      Words2UserCenter userCenter) {
    return new CustomTilesetUserDataResponseToUserDataDBMapper(exceptionLogger, userCenter);
  }
}
