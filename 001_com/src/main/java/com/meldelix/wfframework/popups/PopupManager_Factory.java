/*
 * Dagger factory for PopupManager. Its constructor and create store five providers: event bus, EOS
 * manager, exception logger, local storage and config manager. Each get call takes one instance
 * from every provider and passes them to the PopupManager constructor in that fixed order. Nothing
 * is cached here, so every get returns a new PopupManager built from whatever the providers supply
 * at that moment.
 */
package com.meldelix.wfframework.popups;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupManager_Factory implements Factory<PopupManager> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<EventBus> eventBusProvider;
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<EOSManager> eosManagerProvider;
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<ILocalStorage> localStorageProvider;
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<ConfigManager> configManagerProvider;

  public PopupManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Each assert guards a provider only when assertions are enabled; with them off, a null
    // provider is accepted and throws a NullPointerException on the first get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public PopupManager get() {
    // Arguments are passed by position and must follow the order of the PopupManager constructor's
    // parameters.
    return new PopupManager(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        exceptionLoggerProvider.get(),
        localStorageProvider.get(),
        configManagerProvider.get());
  }

  /**
   * Does the same work as the constructor and returns the result typed as Factory, keeping the
   * concrete class out of callers' signatures.
   */
  public static Factory<PopupManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new PopupManager_Factory(
        eventBusProvider,
        eosManagerProvider,
        exceptionLoggerProvider,
        localStorageProvider,
        configManagerProvider);
  }
}
