/*
 * Lets Dagger obtain the EventBus singleton from a WFAppDxModule.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.EventBus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideEventBusFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final EventBus get() {  
    // Returns whatever EventBus.getInstance() gives through the module. Dagger's @Singleton
    // scoping caches it above this factory, and a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideEventBusFactory(module);
  }
}
