/*
 * Builds Words2ConnectivityManager for Dagger from a Context provider and an EventBus provider,
 * drawing one value from each every time get() runs.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ConnectivityManager_Factory implements Factory<Words2ConnectivityManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public Words2ConnectivityManager_Factory(
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Words2ConnectivityManager get() {
    // Each call creates a new manager, and its constructor checks connectivity and registers for
    // APP_FOREGROUNDED events on that bus.
    return new Words2ConnectivityManager(contextProvider.get(), eventBusProvider.get());
  }

  public static Factory<Words2ConnectivityManager> create(
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new Words2ConnectivityManager_Factory(contextProvider, eventBusProvider);
  }
}
