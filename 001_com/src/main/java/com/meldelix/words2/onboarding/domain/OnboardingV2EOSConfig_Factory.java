/*
 * Dagger factory that builds OnboardingV2EOSConfig from an event bus and an EOS manager supplied
 * by providers.
 */
package com.meldelix.words2.onboarding.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingV2EOSConfig_Factory implements Factory<OnboardingV2EOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public OnboardingV2EOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public OnboardingV2EOSConfig get() {
    // Returns a new instance on each call; the @Singleton scope on the class is applied by the
    // component that wraps this factory, not here.
    return new OnboardingV2EOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<OnboardingV2EOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new OnboardingV2EOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
