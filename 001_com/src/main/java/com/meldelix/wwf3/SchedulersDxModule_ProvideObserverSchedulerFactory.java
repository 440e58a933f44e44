/*
 * Provides the scheduler_observer Scheduler: get() goes through provideInstance to
 * proxyProvideObserverScheduler, which calls the module's provideObserverScheduler again on every
 * call, with no caching in this class.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulersDxModule_ProvideObserverSchedulerFactory implements Factory<Scheduler> {
  public final SchedulersDxModule module;

  public SchedulersDxModule_ProvideObserverSchedulerFactory(SchedulersDxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static SchedulersDxModule_ProvideObserverSchedulerFactory create(SchedulersDxModule module) {
    return new SchedulersDxModule_ProvideObserverSchedulerFactory(module);
  }

  public static Scheduler provideInstance(SchedulersDxModule module) {
    return proxyProvideObserverScheduler(module);
  }

  public static Scheduler proxyProvideObserverScheduler(SchedulersDxModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
