/*
 * Dagger provider that assembles a CreateRandomGameNavigator from seven injected providers. The
 * constructor only stores the providers. Each get call resolves all seven and passes the results,
 * in constructor order, to a new navigator, so every navigator gets whatever activity and services
 * the providers return at that moment. The static create method is a shorthand for the
 * constructor.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an auto-generated factory class to introduce new Navigator objects with
 * individualized contexts.
 */
public final class CreateRandomGameNavigator_Factory implements Factory<CreateRandomGameNavigator> {
  /**
   * Source of the activity the navigator is bound to; it is read anew for each navigator built.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<Boolean> flagProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public CreateRandomGameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Boolean> flagProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {  
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.flagProvider = flagProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  /**
   * Each call resolves every provider once and returns a distinct navigator; this class caches or
   * reuses no navigator.
   */
  @Override public CreateRandomGameNavigator get() {  
    return new CreateRandomGameNavigator(
        activityProvider.get(), 
        eventBusProvider.get(), 
        trackHelperProvider.get(), 
        gameNavigatorFactoryProvider.get(), 
        flagProvider.get(), 
        gameCreateManagerProvider.get(), 
        smartMatchManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers, with the result typed as
   * the Factory interface.
   */
  public static Factory<CreateRandomGameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Boolean> flagProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {  
    return new CreateRandomGameNavigator_Factory(
        activityProvider, 
        eventBusProvider, 
        trackHelperProvider, 
        gameNavigatorFactoryProvider, 
        flagProvider, 
        gameCreateManagerProvider, 
        smartMatchManagerProvider);
  }
}
