/*
 * Builds connectivity managers from a context provider and an event bus provider; create only
 * wraps the two providers, and nothing is resolved until get is called.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ConnectivityManager_Factory implements Factory<Words2ConnectivityManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public Words2ConnectivityManager_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final Words2ConnectivityManager get() {
    // Every call builds a fresh manager, whose constructor seeds the connection state and
    // registers it for foreground events on the bus.
    return new Words2ConnectivityManager(contextProvider.get(), eventBusProvider.get());
  }

  public static Factory<Words2ConnectivityManager> create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new Words2ConnectivityManager_Factory(contextProvider, eventBusProvider);
  }
}
