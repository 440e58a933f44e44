/*
 * Dagger factory for the relay; one stateless factory is shared, while each get() still creates a
 * new relay.
 */
package com.meldelix.words2.base.fragmentmvp;

import dagger.internal.Factory;

public final class ViewLifecycleRelay_Factory implements Factory<ViewLifecycleRelay> {
  private static final ViewLifecycleRelay_Factory INSTANCE = new ViewLifecycleRelay_Factory();

  @Override
  public final ViewLifecycleRelay get() {
    return new ViewLifecycleRelay();
  }

  public static Factory<ViewLifecycleRelay> create() {
    return INSTANCE;
  }
}
