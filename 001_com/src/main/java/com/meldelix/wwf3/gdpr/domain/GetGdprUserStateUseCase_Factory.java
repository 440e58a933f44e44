/*
 * Builds GetGdprUserStateUseCase objects for Dagger from four providers: the leak monitor, the two
 * schedulers and the GDPR repository. get() passes the stored providers to provideInstance, which
 * resolves each one and calls the constructor. The factory caches nothing, so every get() returns
 * a new use case. create() wraps providers, and newGetGdprUserStateUseCase() takes values that are
 * already resolved.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprUserStateUseCase_Factory implements Factory<GetGdprUserStateUseCase> {
  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber scheduler provider must come before the observer one in every signature here.
   * Both are Scheduler providers, so a swap would not be caught at compile time.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  public GetGdprUserStateUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public GetGdprUserStateUseCase get() {
    return provideInstance(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, gdprRepositoryProvider);
  }

  /**
   * Calls get() on each provider once, in argument order, and passes the results to the
   * constructor. If any provider fails, no use case is built.
   */
  public static GetGdprUserStateUseCase provideInstance(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprUserStateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), gdprRepositoryProvider.get());
  }

  public static GetGdprUserStateUseCase_Factory create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprUserStateUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, gdprRepositoryProvider);
  }

  /**
   * Builds the use case from values that are already resolved. The argument order matches the
   * constructor's.
   */
  public static GetGdprUserStateUseCase newGetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, GdprRepository gdprRepository) {
    return new GetGdprUserStateUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, gdprRepository);
  }
}
