/*
 * Builds GetGdprComplianceUrlUseCase objects for Dagger from five providers: the leak monitor, the
 * subscriber and observer schedulers, the GDPR repository and the current-user id use case. get()
 * passes the stored providers to provideInstance, which resolves each one and calls the
 * constructor. No instance is cached, so every get() returns a new use case. create() wraps
 * providers, and newGetGdprComplianceUrlUseCase() takes values that are already resolved.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprComplianceUrlUseCase_Factory implements Factory<GetGdprComplianceUrlUseCase> {
  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share a type. Their order in each signature is the only
   * thing that keeps them apart.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  /**
   * Here the repository comes before the id use case. GetGdprPinUseCase takes the same two
   * dependencies in the opposite order, but their types differ, so a mismatch will not compile.
   */
  public final Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider;

  public GetGdprComplianceUrlUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.meldelixIdUseCaseProvider = meldelixIdUseCaseProvider;
  }

  @Override
  public GetGdprComplianceUrlUseCase get() {
    return provideInstance(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, gdprRepositoryProvider, meldelixIdUseCaseProvider);
  }

  /**
   * Calls get() on each provider in argument order, then builds the use case. If any provider
   * fails, nothing is built.
   */
  public static GetGdprComplianceUrlUseCase provideInstance(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider) {
    return new GetGdprComplianceUrlUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), gdprRepositoryProvider.get(), meldelixIdUseCaseProvider.get());
  }

  public static GetGdprComplianceUrlUseCase_Factory create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<GetCurrentUserMeldelixIdUseCase> meldelixIdUseCaseProvider) {
    return new GetGdprComplianceUrlUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, gdprRepositoryProvider, meldelixIdUseCaseProvider);
  }

  /**
   * Builds the use case without providers. The argument order matches the constructor's.
   */
  public static GetGdprComplianceUrlUseCase newGetGdprComplianceUrlUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, GdprRepository gdprRepository, GetCurrentUserMeldelixIdUseCase meldelixIdUseCase) {
    return new GetGdprComplianceUrlUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, gdprRepository, meldelixIdUseCase);
  }
}
