/*
 * Builds a GetCurrentUserIdUseCase for dagger in two steps. First it creates the instance through
 * its constructor with the user center, leak monitor, and both schedulers from their providers.
 * Then it runs the members injector on that new instance and returns the result. The providers and
 * injector are stored once and reused, so each get call yields a new use case that has been fully
 * injected.
 */
package com.meldelix.words2.users;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentUserIdUseCase_Factory implements Factory<GetCurrentUserIdUseCase> {
  /**
   * Performs field and method injection on the instance once the constructor has finished.
   */
  private final MembersInjector<GetCurrentUserIdUseCase> membersInjector;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share the Scheduler type, so their order in the
   * constructor decides which one becomes the subscribe scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCurrentUserIdUseCase_Factory(
      MembersInjector<GetCurrentUserIdUseCase> membersInjector,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails when get
    // runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetCurrentUserIdUseCase get() {
    // Construction has to finish before member injection, because injectMembers works on the
    // instance that the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetCurrentUserIdUseCase(
            userCenterProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, with the same argument order.
   */
  public static Factory<GetCurrentUserIdUseCase> create(
      MembersInjector<GetCurrentUserIdUseCase> membersInjector,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCurrentUserIdUseCase_Factory(
        membersInjector,
        userCenterProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
