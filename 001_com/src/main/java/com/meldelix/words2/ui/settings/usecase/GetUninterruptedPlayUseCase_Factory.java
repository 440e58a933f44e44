/*
 * Builds GetUninterruptedPlayUseCase instances from six stored inputs: a MembersInjector and
 * Providers for the referrals manager, the application, the MemoryLeakMonitor and two Schedulers.
 * create() forwards its arguments to the constructor, which keeps them. get() fetches one value
 * from each provider, calls the use case constructor, then applies member injection to the new
 * object and returns it. No result is cached, so each get() returns a separate use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUninterruptedPlayUseCase_Factory implements Factory<GetUninterruptedPlayUseCase> {
  private final MembersInjector<GetUninterruptedPlayUseCase> membersInjector;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetUninterruptedPlayUseCase_Factory(
      MembersInjector<GetUninterruptedPlayUseCase> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Assertions guard each argument against null only when assertions are enabled; otherwise a
    // null slips through to get().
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
  public GetUninterruptedPlayUseCase get() {
    // Provider order follows the use case constructor: referrals manager, application, monitor,
    // then the subscriber and observer schedulers. The two Scheduler providers share a type, so
    // only their position keeps them apart.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetUninterruptedPlayUseCase(
            referralsManagerProvider.get(),
            applicationProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Returns the interface type, so callers depend only on get().
   */
  public static Factory<GetUninterruptedPlayUseCase> create(
      MembersInjector<GetUninterruptedPlayUseCase> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetUninterruptedPlayUseCase_Factory(
        membersInjector,
        referralsManagerProvider,
        applicationProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
