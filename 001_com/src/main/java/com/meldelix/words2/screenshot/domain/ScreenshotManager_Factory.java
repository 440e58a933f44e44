/*
 * Constructs ScreenshotManager for Dagger from eight providers, one per constructor parameter. The
 * constructor and create() only store the providers, and no dependency is resolved until get().
 * This factory never caches, so each get() builds a fresh ScreenshotManager.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotManager_Factory implements Factory<ScreenshotManager> {
  /**
   * Providers are final and set once, then read again on every get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Screenshot2DebugMailListener> mailListenerProvider;

  private final Provider<ScreenshotSharingListener> sharingListenerProvider;

  private final Provider<ScreenshotSharingEOSConfig> sharingEOSConfigProvider;

  private final Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ScreenshotManager_Factory(
      Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> mailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> sharingEOSConfigProvider,
      Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailListenerProvider = mailListenerProvider;
    this.sharingListenerProvider = sharingListenerProvider;
    this.sharingEOSConfigProvider = sharingEOSConfigProvider;
    this.permissionNavigatorFactoryProvider = permissionNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ScreenshotManager get() {
    // Calls each provider in the constructor's parameter order: context, feature manager, mail
    // listener, sharing listener, EOS config, navigator factory, application, exception logger.
    // Both listeners are therefore obtained, even though initialize later uses at most one of
    // them.
    return new ScreenshotManager(contextProvider.get(), featureManagerProvider.get(), mailListenerProvider.get(), sharingListenerProvider.get(), sharingEOSConfigProvider.get(), permissionNavigatorFactoryProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static shortcut over the constructor, returning the same wiring typed as
   * Factory<ScreenshotManager>.
   */
  public static Factory<ScreenshotManager> create(Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> mailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> sharingEOSConfigProvider,
      Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ScreenshotManager_Factory(contextProvider, featureManagerProvider, mailListenerProvider, sharingListenerProvider, sharingEOSConfigProvider, permissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }
}
