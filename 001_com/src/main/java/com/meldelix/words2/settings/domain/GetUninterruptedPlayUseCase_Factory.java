/*
 * Assembles GetUninterruptedPlayUseCase objects for the injection graph from six providers. Each
 * get call pulls a value from every provider and constructs a new use case, so the factory keeps
 * no built instance. create builds the factory from the same six providers in the same order.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUninterruptedPlayUseCase_Factory implements Factory<GetUninterruptedPlayUseCase> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This field shares its type with observerSchedulerProvider, so swapping those two arguments in
   * the constructor or in create would still compile. Only position decides which scheduler the
   * use case receives as its subscribe scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetUninterruptedPlayUseCase_Factory(Provider<W2ReferralsManager> referralsManagerProvider, Provider<ReferralsEOSConfig> referralsEOSConfigProvider, Provider<Words2Application> words2ApplicationProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.referralsEOSConfigProvider = referralsEOSConfigProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetUninterruptedPlayUseCase get() {
    // Order follows the use case constructor: referrals manager, config, application, leak
    // monitor, subscriber scheduler, observer scheduler.
    return new GetUninterruptedPlayUseCase(referralsManagerProvider.get(), referralsEOSConfigProvider.get(), words2ApplicationProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetUninterruptedPlayUseCase> create(Provider<W2ReferralsManager> referralsManagerProvider, Provider<ReferralsEOSConfig> referralsEOSConfigProvider, Provider<Words2Application> words2ApplicationProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetUninterruptedPlayUseCase_Factory(referralsManagerProvider, referralsEOSConfigProvider, words2ApplicationProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
