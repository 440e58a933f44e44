/*
 * Builds GetGdprMeldelixAccountIdUseCase objects for Dagger from five providers: a memory leak
 * monitor, two schedulers, a user center and a GDPR repository. get() hands the stored providers
 * to provideInstance, which pulls one value from each provider and calls the use case constructor.
 * This factory keeps no instance, so each get() returns a new use case. create() builds the
 * factory from providers. newGetGdprMeldelixAccountIdUseCase() takes values that are already
 * resolved and skips the providers.
 */
package com.meldelix.wwf3.gdpr.data;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprMeldelixAccountIdUseCase_Factory implements Factory<GetGdprMeldelixAccountIdUseCase> {
  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers have the same type, so only their position separates them. The
   * subscriber one must stay before the observer one in every signature below, or the use case
   * gets its threads swapped with no compile error.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public final Provider<IUserCenter> userCenterProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  public GetGdprMeldelixAccountIdUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<IUserCenter> userCenterProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.userCenterProvider = userCenterProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public GetGdprMeldelixAccountIdUseCase get() {
    return provideInstance(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider, gdprRepositoryProvider);
  }

  /**
   * The values are pulled in argument order and passed straight to the constructor. If any
   * provider fails, no use case is built.
   */
  public static GetGdprMeldelixAccountIdUseCase provideInstance(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<IUserCenter> userCenterProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprMeldelixAccountIdUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), userCenterProvider.get(), gdprRepositoryProvider.get());
  }

  public static GetGdprMeldelixAccountIdUseCase_Factory create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<IUserCenter> userCenterProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprMeldelixAccountIdUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider, gdprRepositoryProvider);
  }

  /**
   * Lets callers build the use case by hand, for example in tests, with the same argument order as
   * provideInstance.
   */
  public static GetGdprMeldelixAccountIdUseCase newGetGdprMeldelixAccountIdUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, IUserCenter userCenter, GdprRepository gdprRepository) {
    return new GetGdprMeldelixAccountIdUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, userCenter, gdprRepository);
  }
}
