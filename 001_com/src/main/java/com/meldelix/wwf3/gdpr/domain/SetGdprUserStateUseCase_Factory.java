/*
 * Builds SetGdprUserStateUseCase objects for Dagger from four providers: the leak monitor, the two
 * schedulers and the GDPR repository. get() sends the stored providers to provideInstance, which
 * resolves each one and calls the constructor. No instance is kept, so every get() gives a new use
 * case. create() wraps providers, and newSetGdprUserStateUseCase() takes values that are already
 * resolved.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.gdpr.data.GdprRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetGdprUserStateUseCase_Factory implements Factory<SetGdprUserStateUseCase> {
  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share a type. Only their position in each signature
   * decides which thread role each one gets.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  public SetGdprUserStateUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public SetGdprUserStateUseCase get() {
    return provideInstance(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, gdprRepositoryProvider);
  }

  /**
   * Resolves the four providers in argument order and builds the use case. If any provider fails,
   * construction stops.
   */
  public static SetGdprUserStateUseCase provideInstance(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new SetGdprUserStateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), gdprRepositoryProvider.get());
  }

  public static SetGdprUserStateUseCase_Factory create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new SetGdprUserStateUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, gdprRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, in constructor order, and skips the providers.
   */
  public static SetGdprUserStateUseCase newSetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, GdprRepository gdprRepository) {
    return new SetGdprUserStateUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, gdprRepository);
  }
}
