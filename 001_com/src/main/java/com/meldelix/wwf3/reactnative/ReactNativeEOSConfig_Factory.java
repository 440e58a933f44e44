/*
 * Dagger factory for ReactNativeEOSConfig that passes both provider values to its constructor, so
 * the config reads its remote flags while it is being built. get() builds a fresh object on every
 * call. The factory keeps no instance, so any sharing implied by the class's singleton scope must
 * come from the component that wraps it.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactNativeEOSConfig_Factory implements Factory<ReactNativeEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public ReactNativeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {  
      this.eosManagerProvider = eosManagerProvider;
      this.eventBusProvider = eventBusProvider;
  }

  public static ReactNativeEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
      return new ReactNativeEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  public static ReactNativeEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ReactNativeEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  @Override
  public ReactNativeEOSConfig get() {
    return provideInstance(eosManagerProvider, eventBusProvider);
  }

  /**
   * Builds the config directly from the given values without going through the providers.
   */
  public static ReactNativeEOSConfig newReactNativeEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new ReactNativeEOSConfig(eosManager, eventBus);
  }
}
