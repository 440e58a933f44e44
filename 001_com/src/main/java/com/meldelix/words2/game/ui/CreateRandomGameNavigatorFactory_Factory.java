/*
 * Dagger provider that builds a CreateRandomGameNavigatorFactory from six injected providers. It
 * stores the providers at construction. On each get call it passes them to a new factory as
 * Provider objects rather than as resolved values, so nothing is fetched from them here.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an auto-generated provider of the factory that creates CreateRandomGameNavigator
 * objects with individualized contexts.
 */
public final class CreateRandomGameNavigatorFactory_Factory implements Factory<CreateRandomGameNavigatorFactory> {
  private final Provider<EventBus> eventBus;

  private final Provider<Words2ZTrackHelper> trackHelper;

  private final Provider<GameNavigatorFactory> gameNavigatorFactory;

  private final Provider<Boolean> flag;

  private final Provider<GameCreateManager> gameCreateManager;

  private final Provider<SmartMatchManager> smartMatchManager;

  /**
   * Keeps each provider as given; none is called or checked for null at this point.
   */
  public CreateRandomGameNavigatorFactory_Factory(
      Provider<EventBus> eventBus,
      Provider<Words2ZTrackHelper> trackHelper,
      Provider<GameNavigatorFactory> gameNavigatorFactory,
      Provider<Boolean> flag,
      Provider<GameCreateManager> gameCreateManager,
      Provider<SmartMatchManager> smartMatchManager) {  
    this.eventBus = eventBus;
    this.trackHelper = trackHelper;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.flag = flag;
    this.gameCreateManager = gameCreateManager;
    this.smartMatchManager = smartMatchManager;
  }

  /**
   * Builds a new factory on every call, passing the stored providers themselves in the same order
   * as the constructor takes them.
   */
  @Override public CreateRandomGameNavigatorFactory get() {  
    return new CreateRandomGameNavigatorFactory(
        eventBus, 
        trackHelper, 
        gameNavigatorFactory, 
        flag, 
        gameCreateManager, 
        smartMatchManager);
  }

  /**
   * Static entry point that wraps the same six providers in a new instance of this class.
   */
  public static Factory<CreateRandomGameNavigatorFactory> create(
      Provider<EventBus> eventBus,
      Provider<Words2ZTrackHelper> trackHelper,
      Provider<GameNavigatorFactory> gameNavigatorFactory,
      Provider<Boolean> flag,
      Provider<GameCreateManager> gameCreateManager,
      Provider<SmartMatchManager> smartMatchManager) {  
    return new CreateRandomGameNavigatorFactory_Factory(
        eventBus, 
        trackHelper, 
        gameNavigatorFactory, 
        flag, 
        gameCreateManager, 
        smartMatchManager);
  }
}
