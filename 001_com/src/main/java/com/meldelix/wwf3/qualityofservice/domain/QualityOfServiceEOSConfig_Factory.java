/*
 * Dagger factory for QualityOfServiceEOSConfig. It stores providers for the EOS manager, the
 * application and the event bus. Every get call queries all three and runs the constructor, which
 * loads the optimization and registers with the bus.
 */
package com.meldelix.wwf3.qualityofservice.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityOfServiceEOSConfig_Factory implements Factory<QualityOfServiceEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  public QualityOfServiceEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final QualityOfServiceEOSConfig get() {
    // Each call builds a new instance; the Singleton annotation on the class is what keeps the app
    // to a single instance.
    return new QualityOfServiceEOSConfig(eosManagerProvider.get(), applicationProvider.get(), eventBusProvider.get());
  }

  public static Factory<QualityOfServiceEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    return new QualityOfServiceEOSConfig_Factory(eosManagerProvider, applicationProvider, eventBusProvider);
  }
}
