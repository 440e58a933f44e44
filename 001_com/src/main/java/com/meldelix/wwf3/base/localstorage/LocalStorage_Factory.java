/*
 * Builds LocalStorage instances for Dagger from nine Providers, passed in the same order as the
 * LocalStorage constructor's parameters. create wraps the providers in a factory. Each get call
 * resolves every provider again through provideInstance and calls the constructor, so this class
 * itself makes a new instance on each call. newLocalStorage takes plain values and skips the
 * providers.
 */
package com.meldelix.wwf3.base.localstorage;

import android.content.Context;

import com.meldelix.wwf3.common.utils.IDatabaseStats;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing here caches the instance. Any single-instance behaviour comes from how the component
 * that owns this factory scopes it.
 */
public final class LocalStorage_Factory implements Factory<LocalStorage> {
  /**
   * Each provider is stored and only queried when get or provideInstance runs.
   */
  public final Provider<Context> contextProvider;
  public final Provider<String> databaseHandlerProvider;
  public final Provider<String> databaseNameProvider;
  public final Provider<Integer> databaseVersionProvider;
  public final Provider<Integer> trackerReportModeProvider;
  public final Provider<Boolean> debugModeProvider;
  public final Provider<IDatabaseStats> databaseStatsProvider;
  public final Provider<ExceptionLogger> exceptionLoggerProvider;
  public final Provider<ConfigManager> configManagerProvider;

  public LocalStorage_Factory(
      Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider,
      Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider,
      Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.databaseHandlerProvider = databaseHandlerProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.databaseVersionProvider = databaseVersionProvider;
    this.trackerReportModeProvider = trackerReportModeProvider;
    this.debugModeProvider = debugModeProvider;
    this.databaseStatsProvider = databaseStatsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LocalStorage get() {
    // Delegates to the static path so that get and direct static callers build the object the same
    // way.
    return LocalStorage_Factory.provideInstance(
      contextProvider,
      databaseHandlerProvider,
      databaseNameProvider,
      databaseVersionProvider,
      trackerReportModeProvider,
      debugModeProvider,
      databaseStatsProvider,
      exceptionLoggerProvider,
      configManagerProvider);
  }

  public static LocalStorage provideInstance(
      Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider,
      Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider,
      Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // The Integer and Boolean providers are unboxed here into the int and boolean constructor
    // parameters, so a null from any of those three would throw NullPointerException.
    return new LocalStorage(
        contextProvider.get(),
        databaseHandlerProvider.get(),
        databaseNameProvider.get(),
        databaseVersionProvider.get(),
        trackerReportModeProvider.get(),
        debugModeProvider.get(),
        databaseStatsProvider.get(),
        exceptionLoggerProvider.get(),
        configManagerProvider.get());
  }

  /**
   * Only stores the providers. No provider is queried until get is called.
   */
  public static LocalStorage_Factory create(
      Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider,
      Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider,
      Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LocalStorage_Factory(
        contextProvider,
        databaseHandlerProvider,
        databaseNameProvider,
        databaseVersionProvider,
        trackerReportModeProvider,
        debugModeProvider,
        databaseStatsProvider,
        exceptionLoggerProvider,
        configManagerProvider);
  }

  /**
   * Builds the object from ready values, with the same argument order as the constructor.
   */
  public static LocalStorage newLocalStorage(
      Context context,
      String handler,
      String dbName,
      int dbVersion,
      int dbTrackerReportMode,
      boolean isDebugMode,
      IDatabaseStats databaseStats,
      ExceptionLogger exceptionLogger,
      ConfigManager configManager) {
    return new LocalStorage(
        context, handler, dbName, dbVersion, dbTrackerReportMode, isDebugMode, databaseStats, exceptionLogger, configManager);
  }
}
