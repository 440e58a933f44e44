/*
 * Dagger factory that provides the EventBus passed to the module constructor. get goes through
 * provideInstance to the static proxy, which reads the module's eventBus field.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideEventBusFactory implements Factory<EventBus> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideEventBusFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideInstance(module);
  }

  public static EventBus provideInstance(Words2AppDxModule module) {
    return proxyProvideEventBus(module);
  }

  public static Words2AppDxModule_ProvideEventBusFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideEventBusFactory(module);
  }

  public static EventBus proxyProvideEventBus(Words2AppDxModule instance) {
    // The field is public and not final, so each call returns its current value. A null value
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.eventBus, "Cannot return null from a non-@Nullable @Provides method");
  }
}
