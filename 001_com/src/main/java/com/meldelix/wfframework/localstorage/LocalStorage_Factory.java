/*
 * Builds LocalStorage instances for dependency injection from ten providers. The constructor only
 * stores the providers. Each call to get() asks every provider for a value and passes the ten
 * values, in a fixed order, to the LocalStorage constructor. create() is a static shortcut that
 * returns the same factory behind the Factory interface.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  private final Provider<String> prefixProvider;

  private final Provider<Integer> versionProvider;

  private final Provider<Integer> maxSizeProvider;

  private final Provider<Boolean> enabledProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The assert checks run only when JVM assertions are enabled; otherwise a null provider is
   * stored here and fails later, with a NullPointerException, the first time get() is called.
   */
  public LocalStorage_Factory(
      Provider<Context> contextProvider,
      Provider<String> nameProvider,
      Provider<String> prefixProvider,
      Provider<Integer> versionProvider,
      Provider<Integer> maxSizeProvider,
      Provider<Boolean> enabledProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
    assert prefixProvider != null;
    this.prefixProvider = prefixProvider;
    assert versionProvider != null;
    this.versionProvider = versionProvider;
    assert maxSizeProvider != null;
    this.maxSizeProvider = maxSizeProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert zTrackManagerProvider != null;
    this.zTrackManagerProvider = zTrackManagerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LocalStorage get() {
    return new LocalStorage(
        contextProvider.get(),
        nameProvider.get(),
        prefixProvider.get(),
        versionProvider.get(),
        maxSizeProvider.get(),
        enabledProvider.get(),
        exceptionLoggerProvider.get(),
        zTrackManagerProvider.get(),
        featureManagerProvider.get(),
        configManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly; callers get a Factory<LocalStorage>
   * rather than the concrete class.
   */
  public static Factory<LocalStorage> create(
      Provider<Context> contextProvider,
      Provider<String> nameProvider,
      Provider<String> prefixProvider,
      Provider<Integer> versionProvider,
      Provider<Integer> maxSizeProvider,
      Provider<Boolean> enabledProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LocalStorage_Factory(
        contextProvider,
        nameProvider,
        prefixProvider,
        versionProvider,
        maxSizeProvider,
        enabledProvider,
        exceptionLoggerProvider,
        zTrackManagerProvider,
        featureManagerProvider,
        configManagerProvider);
  }
}
