/*
 * Provides the scheduler_subscriber Scheduler: get(), provideInstance and
 * proxyProvideSubscribeScheduler form one chain that ends in the module's
 * provideSubscribeScheduler and runs anew on each call, while create only wraps the module.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulersDxModule_ProvideSubscribeSchedulerFactory implements Factory<Scheduler> {
  public final SchedulersDxModule module;

  public SchedulersDxModule_ProvideSubscribeSchedulerFactory(SchedulersDxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static SchedulersDxModule_ProvideSubscribeSchedulerFactory create(SchedulersDxModule module) {
    return new SchedulersDxModule_ProvideSubscribeSchedulerFactory(module);
  }

  public static Scheduler provideInstance(SchedulersDxModule module) {
    return proxyProvideSubscribeScheduler(module);
  }

  public static Scheduler proxyProvideSubscribeScheduler(SchedulersDxModule instance) {
    // A null result from the module throws NullPointerException here with the given message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
