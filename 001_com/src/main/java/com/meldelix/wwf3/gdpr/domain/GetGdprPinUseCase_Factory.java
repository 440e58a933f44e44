/*
 * Builds GetGdprPinUseCase objects for Dagger from five providers: the leak monitor, the two
 * schedulers, the current-user id use case and the GDPR repository. get() sends the stored
 * providers to provideInstance, which resolves each one once and calls the constructor. The
 * factory holds no instance, so every get() makes a new use case. create() wraps providers, and
 * newGetGdprPinUseCase() takes values that are already resolved.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprPinUseCase_Factory implements Factory<GetGdprPinUseCase> {
  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Must stay ahead of the observer scheduler in every signature. Both are plain Scheduler
   * providers, so a swap would still compile.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The id use case comes before the repository here, which is the reverse of the compliance URL
   * factory. Their distinct types keep the two orders from being mixed up silently.
   */
  public final Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  public GetGdprPinUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.meldelixIdUseCaseProvider = meldelixIdUseCaseProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public GetGdprPinUseCase get() {
    return provideInstance(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, meldelixIdUseCaseProvider, gdprRepositoryProvider);
  }

  /**
   * Resolves each provider in order and builds the use case. If any get() throws, the exception
   * stops construction.
   */
  public static GetGdprPinUseCase provideInstance(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprPinUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), meldelixIdUseCaseProvider.get(), gdprRepositoryProvider.get());
  }

  public static GetGdprPinUseCase_Factory create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider, Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprPinUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, meldelixIdUseCaseProvider, gdprRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, in the same order as the constructor.
   */
  public static GetGdprPinUseCase newGetGdprPinUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, GetCurrentUserMeldelixIdUseCase meldelixIdUseCase, GdprRepository gdprRepository) {
    return new GetGdprPinUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, meldelixIdUseCase, gdprRepository);
  }
}
