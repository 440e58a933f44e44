/*
 * Creates GetReferralsMysteryBoxRewardTypeUseCase instances for Dagger. The factory keeps five
 * providers: the referrals manager, the generic reward-type use case, the leak monitor and two
 * schedulers. Each get() resolves all five and calls the use case constructor with them in that
 * order.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetReferralsMysteryBoxRewardTypeUseCase_Factory implements Factory<GetReferralsMysteryBoxRewardTypeUseCase> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<GetMysteryBoxRewardTypeUseCase> getMysteryBoxRewardTypeUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type and differ only by position. In the use case they map
   * to the "scheduler_subscriber" and "scheduler_observer" names.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Providers are only stored; none is resolved during construction.
   */
  public GetReferralsMysteryBoxRewardTypeUseCase_Factory(Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> getMysteryBoxRewardTypeUseCaseProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    // Both scheduler providers share a type, so swapping the arguments still compiles but gives
    // the use case the wrong schedulers. Keep subscriber first, observer second.
    this.referralsManagerProvider = referralsManagerProvider;
    this.getMysteryBoxRewardTypeUseCaseProvider = getMysteryBoxRewardTypeUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Every call resolves the providers again and returns a new use case.
   */
  @Override
  public final GetReferralsMysteryBoxRewardTypeUseCase get() {
    // The fourth and fifth arguments become the subscriber and observer schedulers, in that order.
    return new GetReferralsMysteryBoxRewardTypeUseCase(referralsManagerProvider.get(), getMysteryBoxRewardTypeUseCaseProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface. The parameter order is
   * the same, including the two schedulers.
   */
  public static Factory<GetReferralsMysteryBoxRewardTypeUseCase> create(
      Provider<W3ReferralsManager> referralsManagerProvider, Provider<GetMysteryBoxRewardTypeUseCase> getMysteryBoxRewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetReferralsMysteryBoxRewardTypeUseCase_Factory(referralsManagerProvider, getMysteryBoxRewardTypeUseCaseProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
