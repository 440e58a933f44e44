/*
 * Creates W2BadgeEOSConfig objects in one of two ways: through five stored providers that are
 * resolved on each get call, or directly from ready values through newW2BadgeEOSConfig. Both paths
 * end in the same constructor, which reads the remote switches at once. Each object therefore
 * reflects the optimization state at the moment it was built.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeEOSConfig_Factory implements Factory<W2BadgeEOSConfig> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider;

  /**
   * This provider holds a boxed Boolean that is unboxed when passed to the constructor. A provider
   * that yields null would make get throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public W2BadgeEOSConfig_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider,
      Provider<Boolean> isTabletProvider) {
    this.applicationProvider = applicationProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.weeklyChallengeEOSConfigProvider = weeklyChallengeEOSConfigProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final W2BadgeEOSConfig get() {
    return new W2BadgeEOSConfig(
        applicationProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        weeklyChallengeEOSConfigProvider.get(),
        isTabletProvider.get());
  }

  public static Factory<W2BadgeEOSConfig> create(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2BadgeEOSConfig_Factory(
        applicationProvider,
        eosManagerProvider,
        eventBusProvider,
        weeklyChallengeEOSConfigProvider,
        isTabletProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies. isTablet is a primitive
   * here, so no unboxing takes place.
   */
  public static W2BadgeEOSConfig newW2BadgeEOSConfig(
      Words2Application words2Application,
      EOSManager eosManager,
      EventBus eventBus,
      WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
      boolean isTablet) {
    return new W2BadgeEOSConfig(
        words2Application, eosManager, eventBus, weeklyChallengeEOSConfig, isTablet);
  }
}
