/*
 * Builds LocalStorage instances from eleven injected providers, one per constructor argument. The
 * constructor only stores the providers, and nothing is resolved until get(). get() asks every
 * provider for a value and passes the values, in declaration order, to a new LocalStorage. Each
 * get() call therefore yields a separate instance, and create() is a static shortcut to the
 * constructor.
 */
package com.meldelix.words2.base.localstorage;

import android.content.Context;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<Context> contextProvider;

  /**
   * The two String providers share a type, as do the two Integer providers below. Only their
   * position in the constructor, in create() and in get() tells them apart. Swapping two of them
   * still compiles but feeds the other value into LocalStorage.
   */
  private final Provider<String> nameProvider;

  private final Provider<String> keyProvider;

  private final Provider<Integer> firstIntProvider;

  private final Provider<Integer> secondIntProvider;

  private final Provider<Boolean> booleanProvider;

  private final Provider<IDatabaseStats> databaseStatsProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LocalStorage_Factory(
      Provider<Context> contextProvider,
      Provider<String> nameProvider,
      Provider<String> keyProvider,
      Provider<Integer> firstIntProvider,
      Provider<Integer> secondIntProvider,
      Provider<Boolean> booleanProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.keyProvider = keyProvider;
    this.firstIntProvider = firstIntProvider;
    this.secondIntProvider = secondIntProvider;
    this.booleanProvider = booleanProvider;
    this.databaseStatsProvider = databaseStatsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final LocalStorage get() {
    // Values are fetched in LocalStorage's parameter order once per call. A provider that creates
    // new objects therefore supplies fresh ones to each LocalStorage.
    return new LocalStorage(
        contextProvider.get(),
        nameProvider.get(),
        keyProvider.get(),
        firstIntProvider.get(),
        secondIntProvider.get(),
        booleanProvider.get(),
        databaseStatsProvider.get(),
        exceptionLoggerProvider.get(),
        trackManagerProvider.get(),
        featureManagerProvider.get(),
        configManagerProvider.get());
  }

  /**
   * Wraps the given providers without fetching any of them; the argument order must match the
   * constructor's.
   */
  public static Factory<LocalStorage> create(
      Provider<Context> contextProvider,
      Provider<String> nameProvider,
      Provider<String> keyProvider,
      Provider<Integer> firstIntProvider,
      Provider<Integer> secondIntProvider,
      Provider<Boolean> booleanProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LocalStorage_Factory(
        contextProvider,
        nameProvider,
        keyProvider,
        firstIntProvider,
        secondIntProvider,
        booleanProvider,
        databaseStatsProvider,
        exceptionLoggerProvider,
        trackManagerProvider,
        featureManagerProvider,
        configManagerProvider);
  }
}
