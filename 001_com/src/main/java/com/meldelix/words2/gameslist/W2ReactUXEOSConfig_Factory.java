/*
 * A Dagger Factory that builds W2ReactUXEOSConfig from five Providers, one for each constructor
 * argument. create() wraps the providers in a new factory. Each get() reads every provider and
 * calls the constructor, which makes the first EOS load attempt. get() itself keeps no instance,
 * so any sharing comes from how the factory is scoped by its user.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReactUXEOSConfig_Factory implements Factory<W2ReactUXEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public W2ReactUXEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider
    // shows up later as a NullPointerException in get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final W2ReactUXEOSConfig get() {
    // The providers are read in the constructor's parameter order: event bus, EOS manager, lapsed
    // user manager, popup manager, config manager.
    return new W2ReactUXEOSConfig(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        lapsedUserManagerProvider.get(),
        popupManagerProvider.get(),
        configManagerProvider.get());
  }

  public static Factory<W2ReactUXEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new W2ReactUXEOSConfig_Factory(
        eventBusProvider,
        eosManagerProvider,
        lapsedUserManagerProvider,
        popupManagerProvider,
        configManagerProvider);
  }
}
