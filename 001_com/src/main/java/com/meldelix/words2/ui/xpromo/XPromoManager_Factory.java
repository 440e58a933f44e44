/*
 * Builds an XPromoManager from eight dependency providers, as dagger's Factory contract expects.
 * The providers are stored once through the constructor or the static create method, and nothing
 * reads them until get is called. Each get call asks every provider for a value and passes the
 * values in a fixed order to the XPromoManager constructor, so every call produces a separate
 * manager. The providers return whatever instances they are bound to, so the factory itself shares
 * no state between calls.
 */
package com.meldelix.words2.ui.xpromo;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.xpromo.XPromoRepository;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved values, so building this factory does not create any
 * dependency.
 */
public final class XPromoManager_Factory implements Factory<XPromoManager> {
  private final Provider<Words2Application> appProvider;

  private final Provider<XPromoRepository> xPromoRepositoryProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<XPromoEOSConfig> eosConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the enabled flag as a boxed Boolean, which is read only when get runs.
   */
  private final Provider<Boolean> enabledProvider;

  public XPromoManager_Factory(
      Provider<Words2Application> appProvider,
      Provider<XPromoRepository> xPromoRepositoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<XPromoEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Boolean> enabledProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert xPromoRepositoryProvider != null;
    this.xPromoRepositoryProvider = xPromoRepositoryProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public final XPromoManager get() {
    // Every provider is queried on each call, in the same order as the XPromoManager constructor
    // parameters, so reordering a field or argument here must match that constructor.
    return new XPromoManager(
        appProvider.get(),
        xPromoRepositoryProvider.get(),
        trackHelperProvider.get(),
        eventBusProvider.get(),
        popupManagerProvider.get(),
        eosConfigProvider.get(),
        exceptionLoggerProvider.get(),
        enabledProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly and returns it typed as Factory,
   * which lets callers hold it without naming this class.
   */
  public static Factory<XPromoManager> create(
      Provider<Words2Application> appProvider,
      Provider<XPromoRepository> xPromoRepositoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<XPromoEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Boolean> enabledProvider) {
    return new XPromoManager_Factory(
        appProvider,
        xPromoRepositoryProvider,
        trackHelperProvider,
        eventBusProvider,
        popupManagerProvider,
        eosConfigProvider,
        exceptionLoggerProvider,
        enabledProvider);
  }
}
