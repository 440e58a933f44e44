/*
 * Dagger factory that supplies the tileset response mapper, either through a provider of the
 * exception logger or from a logger the caller already holds.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTilesetResponseToDBMapper_Factory implements Factory<CustomTilesetResponseToDBMapper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CustomTilesetResponseToDBMapper_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CustomTilesetResponseToDBMapper get() {
    // A logger is taken from the provider on each call and a new mapper is built each time; this
    // method does no caching of its own.
    return new CustomTilesetResponseToDBMapper(exceptionLoggerProvider.get());
  }

  /**
   * Only wraps the provider; no logger is resolved until get is called.
   */
  public static Factory<CustomTilesetResponseToDBMapper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CustomTilesetResponseToDBMapper_Factory(exceptionLoggerProvider);
  }

  /**
   * Direct construction path for callers that already hold a logger, skipping the provider.
   */
  public static CustomTilesetResponseToDBMapper newCustomTilesetResponseToDBMapper(
      ExceptionLogger exceptionLogger) {
    return new CustomTilesetResponseToDBMapper(exceptionLogger);
  }
}
