/*
 * Dagger factory for W2AfterTurnLapserManager. It keeps one provider for each of the six
 * constructor arguments. Each get() call draws one value from every provider and passes them, in
 * the constructor's parameter order, to a new manager. Each new manager registers itself on the
 * event bus and asks the user center to update react friends as part of construction. The static
 * create() only wraps the providers in a new factory, without building a manager.
 */
package com.meldelix.words2.ui.lapserinvite;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2AfterTurnLapserManager_Factory implements Factory<W2AfterTurnLapserManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EOSManager> eosManagerProvider;

  /**
   * Each assert rejects a null provider only when assertions are enabled. Otherwise a null
   * provider is stored, and it fails later at the first get().
   */
  public W2AfterTurnLapserManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EOSManager> eosManagerProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public W2AfterTurnLapserManager get() {
    // The argument order must match the manager constructor exactly: application, user center,
    // game center, event bus, track helper, EOS manager.
    return new W2AfterTurnLapserManager(
        applicationProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        eosManagerProvider.get());
  }

  public static Factory<W2AfterTurnLapserManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new W2AfterTurnLapserManager_Factory(
        applicationProvider,
        userCenterProvider,
        gameCenterProvider,
        eventBusProvider,
        trackHelperProvider,
        eosManagerProvider);
  }
}
