/*
 * Dagger factory for SmartMatchPresenter that holds one provider per constructor dependency and
 * builds a presenter from them on each get.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMatchPresenter_Factory implements Factory<SmartMatchPresenter> {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  public SmartMatchPresenter_Factory(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public final SmartMatchPresenter get() {
    // Arguments follow the constructor's order: navigator, track helper, application, event bus,
    // smart-match manager. Each call returns a new presenter, and because that constructor
    // registers the presenter on the event bus, every instance made here stays subscribed until
    // its onDetachedFromAdapter runs.
    return new SmartMatchPresenter(
        navigatorProvider.get(),
        trackHelperProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        smartMatchManagerProvider.get());
  }

  /**
   * Static form of the constructor, returning the result typed as Factory; it stores the five
   * providers without calling any of them, so no dependency is resolved until get.
   */
  public static Factory<SmartMatchPresenter> create(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new SmartMatchPresenter_Factory(
        navigatorProvider,
        trackHelperProvider,
        applicationProvider,
        eventBusProvider,
        smartMatchManagerProvider);
  }
}
