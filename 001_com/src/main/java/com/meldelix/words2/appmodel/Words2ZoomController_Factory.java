/*
 * Dagger factory that builds Words2ZoomController by pulling the session factory, the named Zoom
 * message relay and the lifecycle listener from their providers. The providers are kept and read
 * anew on each get call.
 */
package com.meldelix.words2.appmodel;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.ActivityLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZoomController_Factory implements Factory<Words2ZoomController> {

  private final Provider<ZoomClientSessionFactory> sessionFactoryProvider;

  private final Provider<PublishRelay<ZoomMessage>> zoomMessageRelayProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public Words2ZoomController_Factory(Provider<ZoomClientSessionFactory> sessionFactoryProvider,
                                      Provider<PublishRelay<ZoomMessage>> zoomMessageRelayProvider,
                                      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are stored
    // and fail later in get.
    assert sessionFactoryProvider != null;
    this.sessionFactoryProvider = sessionFactoryProvider;
    assert zoomMessageRelayProvider != null;
    this.zoomMessageRelayProvider = zoomMessageRelayProvider;
    assert activityLifecycleListenerProvider != null;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
  }

  @Override
  public final Words2ZoomController get() {
    // Creates a new controller on every call; keeping a single shared instance depends on the
    // scoped component that uses this factory.
    return new Words2ZoomController(
      sessionFactoryProvider.get(),
      zoomMessageRelayProvider.get(),
      activityLifecycleListenerProvider.get()
    );
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<Words2ZoomController> create(Provider<ZoomClientSessionFactory> sessionFactoryProvider,
                                                     Provider<PublishRelay<ZoomMessage>> zoomMessageRelayProvider,
                                                     Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    return new Words2ZoomController_Factory(
      sessionFactoryProvider,
      zoomMessageRelayProvider,
      activityLifecycleListenerProvider);
  }
}
