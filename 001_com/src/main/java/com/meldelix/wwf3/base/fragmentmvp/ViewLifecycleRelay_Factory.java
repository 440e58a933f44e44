/*
 * Dagger factory for ViewLifecycleRelay with no dependencies. One shared INSTANCE serves every
 * create call, while each get still returns a new relay.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import dagger.internal.Factory;

public final class ViewLifecycleRelay_Factory implements Factory<ViewLifecycleRelay> {
  public static final ViewLifecycleRelay_Factory INSTANCE = new ViewLifecycleRelay_Factory();

  @Override
  public ViewLifecycleRelay get() {
    return provideInstance();
  }

  public static ViewLifecycleRelay provideInstance() {
    return new ViewLifecycleRelay();
  }

  public static ViewLifecycleRelay_Factory create() {
    return INSTANCE;
  }

  public static ViewLifecycleRelay newViewLifecycleRelay() {
    return new ViewLifecycleRelay();
  }
}
