/*
 * Supplies XPromoEOSConfig instances to dependency injection, pulling the application and the
 * event bus from the two providers given to create.
 */
package com.meldelix.words2.ui.xpromo;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoEOSConfig_Factory implements Factory<XPromoEOSConfig> {
  private final Provider<Words2Application> wordsApplicationProvider;
  private final Provider<EventBus> eventBusProvider;

  public XPromoEOSConfig_Factory(
      Provider<Words2Application> wordsApplicationProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert wordsApplicationProvider != null;
    this.wordsApplicationProvider = wordsApplicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call builds a new XPromoEOSConfig, and each new one registers itself with the event bus
   * and reads EOS.
   */
  @Override
  public final XPromoEOSConfig get() {
    return new XPromoEOSConfig(
        wordsApplicationProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<XPromoEOSConfig> create(
      Provider<Words2Application> wordsApplicationProvider,
      Provider<EventBus> eventBusProvider) {
    return new XPromoEOSConfig_Factory(wordsApplicationProvider, eventBusProvider);
  }
}
