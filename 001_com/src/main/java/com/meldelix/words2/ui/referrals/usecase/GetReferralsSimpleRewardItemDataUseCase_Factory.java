/*
 * Dagger provider for GetReferralsSimpleRewardItemDataUseCase. It keeps one provider per
 * constructor argument, and each get() pulls a value from every provider, builds a new use case
 * and runs member injection on it.
 */
package com.meldelix.words2.ui.referrals.usecase;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetReferralsSimpleRewardItemDataUseCase_Factory implements Factory<GetReferralsSimpleRewardItemDataUseCase> {
  /**
   * Applied to each new instance after construction.
   */
  private final MembersInjector<GetReferralsSimpleRewardItemDataUseCase> membersInjector;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  /**
   * Supplies the Words2Application that is passed as the use case's context argument.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both schedulers share the type Provider<Scheduler>, so swapping them here or in create() would
   * compile yet give the use case the wrong scheduler for each role.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetReferralsSimpleRewardItemDataUseCase_Factory(
      MembersInjector<GetReferralsSimpleRewardItemDataUseCase> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetReferralsSimpleRewardItemDataUseCase get() {
    // Provider values are taken in constructor order: referrals manager, application, leak
    // monitor, subscriber scheduler, observer scheduler. A new use case is built on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetReferralsSimpleRewardItemDataUseCase(
            referralsManagerProvider.get(),
            applicationProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory, with no
   * checks beyond the constructor's asserts.
   */
  public static Factory<GetReferralsSimpleRewardItemDataUseCase> create(
      MembersInjector<GetReferralsSimpleRewardItemDataUseCase> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetReferralsSimpleRewardItemDataUseCase_Factory(
        membersInjector,
        referralsManagerProvider,
        applicationProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
