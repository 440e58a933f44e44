/*
 * Builds Words2ConnectivityManager instances for Dagger from two providers, one for the
 * application context and one for the event bus.
 */
package com.meldelix.wwf3.connectivity.domain;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ConnectivityManager_Factory implements Factory<Words2ConnectivityManager> {
  public final Provider<Context> contextProvider;

  public final Provider<EventBus> eventBusProvider;

  public Words2ConnectivityManager_Factory(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call asks both providers again and constructs a new manager; that constructor reads the
   * current network state and registers for foreground events, so this call has those side effects
   * too.
   */
  @Override
  public Words2ConnectivityManager get() {
    return provideInstance(contextProvider, eventBusProvider);
  }

  public static Words2ConnectivityManager provideInstance(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new Words2ConnectivityManager(contextProvider.get(), eventBusProvider.get());
  }

  public static Words2ConnectivityManager_Factory create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new Words2ConnectivityManager_Factory(contextProvider, eventBusProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values.
   */
  public static Words2ConnectivityManager newWords2ConnectivityManager(Context context, EventBus eventBus) {
    return new Words2ConnectivityManager(context, eventBus);
  }

}
