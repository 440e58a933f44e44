/*
 * Dagger factory that builds WeeklyChallengeManager from one Provider per constructor argument.
 * The providers are asserted non-null when the factory is constructed. Each get() pulls a fresh
 * value from every provider and calls the constructor, so each call yields a new manager; the
 * class's @Singleton scope is not enforced here.
 */
package com.meldelix.words2.weeklychallenge;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeManager_Factory implements Factory<WeeklyChallengeManager> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ChallengeManager> challengeManagerProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  /**
   * Declared out of order, but in both constructors it is passed last, matching
   * WeeklyChallengeManager's parameter order.
   */
  private final Provider<Boolean> shouldShowAdsProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EconomyManager> economyManagerProvider;

  public WeeklyChallengeManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise a null provider
    // fails later, inside get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert shouldShowAdsProvider != null;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  @Override
  public WeeklyChallengeManager get() {
    // Argument order must match the manager constructor: userCenter and economyManager come before
    // shouldShowAds.
    return new WeeklyChallengeManager(
        applicationProvider.get(),
        challengeManagerProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        userCenterProvider.get(),
        economyManagerProvider.get(),
        shouldShowAdsProvider.get());
  }

  /**
   * Static entry point; it does the same as the constructor and returns the factory typed as
   * Factory.
   */
  public static Factory<WeeklyChallengeManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    return new WeeklyChallengeManager_Factory(
        applicationProvider,
        challengeManagerProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        userCenterProvider,
        economyManagerProvider,
        shouldShowAdsProvider);
  }
}
