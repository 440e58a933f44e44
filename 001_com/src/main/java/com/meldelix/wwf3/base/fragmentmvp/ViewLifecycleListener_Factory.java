/*
 * Dagger factory that builds a new ViewLifecycleListener on each get, passing it the relay from
 * the given provider. The static helpers build a listener from a provider or directly from a
 * relay.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLifecycleListener_Factory implements Factory<ViewLifecycleListener> {
  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public ViewLifecycleListener_Factory(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
  }

  @Override
  public ViewLifecycleListener get() {
    return provideInstance(viewLifecycleRelayProvider);
  }

  /**
   * Creates a new listener on every call; any per-fragment reuse comes from the component's
   * scoping, not from this factory.
   */
  public static ViewLifecycleListener provideInstance(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    return new ViewLifecycleListener(viewLifecycleRelayProvider.get());
  }

  public static ViewLifecycleListener_Factory create(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    return new ViewLifecycleListener_Factory(viewLifecycleRelayProvider);
  }

  public static ViewLifecycleListener newViewLifecycleListener(ViewLifecycleRelay viewLifecycleRelay) {
    return new ViewLifecycleListener(viewLifecycleRelay);
  }
}
