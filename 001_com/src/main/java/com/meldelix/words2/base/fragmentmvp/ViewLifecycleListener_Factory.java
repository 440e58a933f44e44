/*
 * Dagger factory that builds a new ViewLifecycleListener on each get(), pulling the relay from its
 * provider at that moment; any reuse of one listener per fragment comes from the component's
 * scoping, not from this class.
 */
package com.meldelix.words2.base.fragmentmvp;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLifecycleListener_Factory implements Factory<ViewLifecycleListener> {
  private final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;

  public ViewLifecycleListener_Factory(Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider) {
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
  }

  @Override
  public final ViewLifecycleListener get() {
    return new ViewLifecycleListener(mViewLifecycleRelayProvider.get());
  }

  public static Factory<ViewLifecycleListener> create(
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider) {
    return new ViewLifecycleListener_Factory(mViewLifecycleRelayProvider);
  }
}
