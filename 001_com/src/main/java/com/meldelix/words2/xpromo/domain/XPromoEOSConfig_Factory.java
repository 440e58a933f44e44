/*
 * Dagger Factory for XPromoEOSConfig. It keeps providers for the application and the event bus,
 * and each get() pulls both and builds a new config, which subscribes itself on that event bus and
 * reads EOS values in its constructor.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoEOSConfig_Factory implements Factory<XPromoEOSConfig> {
  private final Provider<Words2Application> appProvider;
  private final Provider<EventBus> eventBusProvider;

  public XPromoEOSConfig_Factory(
      Provider<Words2Application> appProvider, Provider<EventBus> eventBusProvider) {  
    this.appProvider = appProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final XPromoEOSConfig get() {  
    return new XPromoEOSConfig(appProvider.get(), eventBusProvider.get());
  }

  public static Factory<XPromoEOSConfig> create(
      Provider<Words2Application> appProvider, Provider<EventBus> eventBusProvider) {  
    return new XPromoEOSConfig_Factory(appProvider, eventBusProvider);
  }
}
