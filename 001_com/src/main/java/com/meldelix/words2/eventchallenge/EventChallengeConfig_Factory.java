/*
 * Dagger factory that builds a new EventChallengeConfig on every get(). It pulls the application
 * and the EOSManager from their providers at that moment, not at construction. The constructor
 * only keeps the two providers. Its asserts reject a null provider only when JVM assertions are
 * enabled; otherwise a null surfaces as a NullPointerException on the first get().
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeConfig_Factory implements Factory<EventChallengeConfig> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public EventChallengeConfig_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public EventChallengeConfig get() {
    return new EventChallengeConfig(
        applicationProvider.get(), eosManagerProvider.get());
  }

  public static Factory<EventChallengeConfig> create(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new EventChallengeConfig_Factory(applicationProvider, eosManagerProvider);
  }
}
