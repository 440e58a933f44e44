/*
 * Dagger factory for the metadata mapper. It resolves the exception logger and the user center
 * through providers, or accepts both directly.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTilesetUserDataResponseToMetaDataDBMapper_Factory implements Factory<CustomTilesetUserDataResponseToMetaDataDBMapper> {
  /**
   * Provider for the logger, queried only when get runs.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Provider for the user center, which the mapper later asks for the current user id.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  public CustomTilesetUserDataResponseToMetaDataDBMapper_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public CustomTilesetUserDataResponseToMetaDataDBMapper get() {
    // Both providers are queried on every get, in constructor argument order, and a new mapper is
    // returned each time, with no caching in this method.
    return new CustomTilesetUserDataResponseToMetaDataDBMapper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  /**
   * Wraps the two providers without resolving either; resolution waits until get is called on the
   * returned factory.
   */
  public static Factory<CustomTilesetUserDataResponseToMetaDataDBMapper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new CustomTilesetUserDataResponseToMetaDataDBMapper_Factory(exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static CustomTilesetUserDataResponseToMetaDataDBMapper newCustomTilesetUserDataResponseToMetaDataDBMapper(
      ExceptionLogger exceptionLogger,
      Words2UserCenter userCenter) {
    return new CustomTilesetUserDataResponseToMetaDataDBMapper(exceptionLogger, userCenter);
  }
}
