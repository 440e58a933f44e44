/*
 * Supplies ScreenshotManager instances to Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. get() delegates to the static
 * provideInstance, which calls get() on each of the eight providers and passes the results to the
 * ScreenshotManager constructor, so every call builds a new manager and this class keeps no
 * instance of its own. create() is a static equivalent of the constructor, and
 * newScreenshotManager() builds a manager from values the caller already holds, without consulting
 * any provider.
 */
package com.meldelix.wwf3.screenshot.domain;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotManager_Factory implements Factory<ScreenshotManager> {
  /**
   * Providers are stored unresolved and each field is set once by the constructor, so building the
   * factory fetches no dependency; nothing is pulled from them until get() runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<IFeatureManager> featureManagerProvider;

  public final Provider<Screenshot2DebugMailListener> debugMailListenerProvider;

  public final Provider<ScreenshotSharingListener> sharingListenerProvider;

  public final Provider<ScreenshotSharingEOSConfig> sharingConfigProvider;

  public final Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ScreenshotManager_Factory(
      Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> debugMailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> sharingConfigProvider,
      Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.debugMailListenerProvider = debugMailListenerProvider;
    this.sharingListenerProvider = sharingListenerProvider;
    this.sharingConfigProvider = sharingConfigProvider;
    this.permissionNavigatorFactoryProvider = permissionNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ScreenshotManager get() {
    // Resolves all providers anew on each call, so two calls return two distinct ScreenshotManager
    // objects.
    return provideInstance(contextProvider, featureManagerProvider, debugMailListenerProvider, sharingListenerProvider, sharingConfigProvider, permissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }

  public static ScreenshotManager_Factory create(
      Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> debugMailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> sharingConfigProvider,
      Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Keeps the provider references exactly as given, without resolving any of them.
    return new ScreenshotManager_Factory(contextProvider, featureManagerProvider, debugMailListenerProvider, sharingListenerProvider, sharingConfigProvider, permissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }

  /**
   * For callers that already have the dependencies; the values go straight to the constructor in
   * the order it declares them, and no provider is involved.
   */
  public static ScreenshotManager newScreenshotManager(Context appCtx,
      IFeatureManager featureManager, Screenshot2DebugMailListener debugMailListener,
      ScreenshotSharingListener sharingListener, ScreenshotSharingEOSConfig sharingConfig,
      RequestPermissionNavigatorFactory permissionNavigatorFactory, Words2Application application,
      ExceptionLogger exceptionLogger) {
    return new ScreenshotManager(appCtx, featureManager, debugMailListener, sharingListener, sharingConfig, permissionNavigatorFactory, application, exceptionLogger);
  }

  public static ScreenshotManager provideInstance(Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> debugMailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> sharingConfigProvider,
      Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Arguments are evaluated left to right in constructor order: context, feature manager, debug
    // mail listener, sharing listener, sharing config, permission navigator factory, application,
    // exception logger; if any provider throws, construction stops before a manager exists.
    return new ScreenshotManager(contextProvider.get(), featureManagerProvider.get(), debugMailListenerProvider.get(), sharingListenerProvider.get(), sharingConfigProvider.get(), permissionNavigatorFactoryProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }
}
