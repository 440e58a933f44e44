/*
 * Builds CreateRandomGameNavigator for Dagger from six providers and a members injector. Each
 * get() reads every provider once and passes the values to the navigator constructor. It then
 * injects members into the new instance before returning it. Nothing is cached, so each call makes
 * a new navigator. create is the static entry that wraps the seven arguments in a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateRandomGameNavigator_Factory implements Factory<CreateRandomGameNavigator> {
  private final MembersInjector<CreateRandomGameNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  /**
   * Supplies the constructor's boolean parameter qualified as is_tablet. The Boolean is unboxed in
   * get(), so a provider returning null would throw a NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;

  public CreateRandomGameNavigator_Factory(
      MembersInjector<CreateRandomGameNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Boolean> isTabletProvider) {  
    // Each provider is checked only when assertions are enabled at runtime. Otherwise a null is
    // stored and fails on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;  
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;  
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;  
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public CreateRandomGameNavigator get() {  
    // The argument order follows the constructor: activity, game center, event bus, track helper,
    // game navigator, tablet flag.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateRandomGameNavigator(
            activityProvider.get(),
            gameCenterProvider.get(),
            eventBusProvider.get(),
            trackHelperProvider.get(),
            gameNavigatorProvider.get(),
            isTabletProvider.get()));
  }

  public static Factory<CreateRandomGameNavigator> create(
      MembersInjector<CreateRandomGameNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Boolean> isTabletProvider) {  
    return new CreateRandomGameNavigator_Factory(
        membersInjector,
        activityProvider,
        gameCenterProvider,
        eventBusProvider,
        trackHelperProvider,
        gameNavigatorProvider,
        isTabletProvider);
  }
}
