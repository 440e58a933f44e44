/*
 * Dagger factory for GetGdprComplianceUrlUseCase. The constructor stores five providers, and each
 * get() reads all of them and passes the values by position into a new use case. create() returns
 * a factory over the same providers and resolves none of them itself.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprComplianceUrlUseCase_Factory
    implements Factory<GetGdprComplianceUrlUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers share one type. Swapping them here or in get()
   * still compiles but reverses which scheduler the use case subscribes on and which it observes
   * on.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  private final Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

  public GetGdprComplianceUrlUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.getCurrentUserMeldelixIdUseCaseProvider = getCurrentUserMeldelixIdUseCaseProvider;
  }

  @Override
  public GetGdprComplianceUrlUseCase get() {
    // Order is monitor, subscribe scheduler, observe scheduler, repository, then the user id use
    // case, matching this constructor. The PIN use case takes the last two the other way round.
    return new GetGdprComplianceUrlUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        gdprRepositoryProvider.get(),
        getCurrentUserMeldelixIdUseCaseProvider.get());
  }

  public static Factory<GetGdprComplianceUrlUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider) {
    return new GetGdprComplianceUrlUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        gdprRepositoryProvider,
        getCurrentUserMeldelixIdUseCaseProvider);
  }
}
