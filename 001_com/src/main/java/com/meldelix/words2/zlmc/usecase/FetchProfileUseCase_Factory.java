/*
 * Creates FetchProfileUseCase for Dagger from four providers and a members injector. Each get()
 * asks every provider for a value and passes the values to the @Inject constructor in its
 * parameter order. It then runs the members injector on the result before returning it. create is
 * a static wrapper around the constructor and takes the same arguments in the same order.
 */
package com.meldelix.words2.zlmc.usecase;

import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class FetchProfileUseCase_Factory implements Factory<FetchProfileUseCase> {
  private final MembersInjector<FetchProfileUseCase> membersInjector;

  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the constructor's threadScheduler parameter, which is bound as scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Feeds observerScheduler, which is bound as scheduler_observer. Both scheduler providers share
   * one type, so only argument position tells them apart.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public FetchProfileUseCase_Factory(
      MembersInjector<FetchProfileUseCase> membersInjector,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks hold only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert profilesControllerProvider != null;
    this.profilesControllerProvider = profilesControllerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public FetchProfileUseCase get() {
    // Swapping the two Scheduler arguments here would still compile but would hand each scheduler
    // to the other role.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FetchProfileUseCase(
            profilesControllerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<FetchProfileUseCase> create(
      MembersInjector<FetchProfileUseCase> membersInjector,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new FetchProfileUseCase_Factory(
        membersInjector,
        profilesControllerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
