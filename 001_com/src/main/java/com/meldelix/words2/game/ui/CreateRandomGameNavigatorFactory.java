/*
 * Creates CreateRandomGameNavigator instances for an activity the caller supplies, drawing the
 * other six constructor arguments from injected providers.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CreateRandomGameNavigatorFactory {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  /**
   * The is_tablet Boolean is unboxed into the navigator's boolean parameter in create, so a null
   * from this provider would throw NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  /**
   * Taking providers rather than values defers every lookup until create runs.
   */
  @Inject
  public CreateRandomGameNavigatorFactory(
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      @Named("is_tablet") Provider<Boolean> isTabletProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  /**
   * Resolves each provider on every call, so each new navigator gets the instances those providers
   * return at that moment.
   */
  public final CreateRandomGameNavigator create(Words2UXBaseActivity activity) {
    return new CreateRandomGameNavigator(
        activity,
        eventBusProvider.get(),
        trackHelperProvider.get(),
        gameNavigatorFactoryProvider.get(),
        isTabletProvider.get(),
        gameCreateManagerProvider.get(),
        smartMatchManagerProvider.get());
  }
}
