/*
 * Builds Words2ZoomController instances for dependency injection from seven providers. get() asks
 * each provider for a value on every call and passes them to the constructor in its parameter
 * order: session factory, relay, lifecycle listener, connectivity manager, exception logger, user
 * center, config. create() wraps the providers, and newWords2ZoomController() takes
 * already-resolved values. The factory must stay in this package because the controller's
 * constructor is package-private.
 */
package com.meldelix.words2.zoom.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so each call to get() builds a new controller; any single-instance reuse has
 * to happen in whatever holds this factory.
 */
public final class Words2ZoomController_Factory implements Factory<Words2ZoomController> {
  private final Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;

  private final Provider<PublishRelay<ZoomMessage>> zoomRelayProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  /**
   * The providers are stored as given and are only read when get() runs, so a provider is never
   * queried during construction.
   */
  public Words2ZoomController_Factory(Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider, Provider<PublishRelay<ZoomMessage>> zoomRelayProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {  
    this.zoomClientSessionFactoryProvider = zoomClientSessionFactoryProvider;
    this.zoomRelayProvider = zoomRelayProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
  }

  @Override
  public final Words2ZoomController get() {  
    // Argument order must match the controller constructor exactly; two providers of the same type
    // would be swapped silently if reordered.
    return new Words2ZoomController(zoomClientSessionFactoryProvider.get(), zoomRelayProvider.get(), activityLifecycleListenerProvider.get(), connectivityManagerProvider.get(), exceptionLoggerProvider.get(), userCenterProvider.get(), reactNativeEOSConfigProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers without resolving any of them yet.
   */
  public static Factory<Words2ZoomController> create(Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider, Provider<PublishRelay<ZoomMessage>> zoomRelayProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {  
    return new Words2ZoomController_Factory(zoomClientSessionFactoryProvider, zoomRelayProvider, activityLifecycleListenerProvider, connectivityManagerProvider, exceptionLoggerProvider, userCenterProvider, reactNativeEOSConfigProvider);
  }

  /**
   * Skips the providers and builds a controller straight from resolved values, in the same
   * argument order as get().
   */
  public static Words2ZoomController newWords2ZoomController(ZoomClientSessionFactory zoomClientSessionFactory, PublishRelay<ZoomMessage> zoomRelay, ActivityLifecycleListener activityLifecycleListener, Words2ConnectivityManager connectivityManager, ExceptionLogger exceptionLogger, Words2UserCenter userCenter, ReactNativeEOSConfig reactNativeEOSConfig) {  
    return new Words2ZoomController(zoomClientSessionFactory, zoomRelay, activityLifecycleListener, connectivityManager, exceptionLogger, userCenter, reactNativeEOSConfig);
  }
}
