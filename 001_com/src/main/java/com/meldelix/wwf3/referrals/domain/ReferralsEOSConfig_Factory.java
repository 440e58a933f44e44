/*
 * Dagger factory for ReferralsEOSConfig. It stores providers for the EOS manager, event bus and
 * application. Each get() resolves every provider once and builds a new instance. Because the
 * constructor calls refreshOptimizations, building one can dispatch REFERRALS_CONFIG_INITIALIZED
 * straight away.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsEOSConfig_Factory implements Factory<ReferralsEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Words2Application> applicationProvider;

  public ReferralsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {  
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReferralsEOSConfig get() {  
    // Delegates to the static builder with the stored providers; each call creates a new object.
    return provideInstance(eosManagerProvider, eventBusProvider, applicationProvider);
  }

  public static ReferralsEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {  
    // Resolves the providers in constructor order: EOS manager, event bus, application.
    return 
        new ReferralsEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static ReferralsEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {  
    return new ReferralsEOSConfig_Factory(eosManagerProvider, eventBusProvider, applicationProvider);
  }

  /**
   * Builds directly from ready instances without providers; it has the same constructor side
   * effects as get().
   */
  public static ReferralsEOSConfig newReferralsEOSConfig(EOSManager eosManager,
      EventBus eventBus,
      Words2Application application) {  
    return new ReferralsEOSConfig(eosManager, eventBus, application);
  }
}
