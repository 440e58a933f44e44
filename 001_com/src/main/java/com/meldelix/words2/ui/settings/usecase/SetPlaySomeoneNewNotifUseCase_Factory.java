/*
 * Dagger factory that returns a new SetPlaySomeoneNewNotifUseCase from every get(). It takes the
 * discover manager, leak monitor and both named schedulers from separate providers, constructs the
 * use case, and then runs the members injector on it. Only providers are stored, so nothing is
 * resolved until get() is called, and each call queries all of them again.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.DiscoverManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetPlaySomeoneNewNotifUseCase_Factory
    implements Factory<SetPlaySomeoneNewNotifUseCase> {
  private final MembersInjector<SetPlaySomeoneNewNotifUseCase> membersInjector;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetPlaySomeoneNewNotifUseCase_Factory(
      MembersInjector<SetPlaySomeoneNewNotifUseCase> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Asserts run only when assertions are enabled. With them off, a null provider is stored and
    // fails with NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final SetPlaySomeoneNewNotifUseCase get() {
    // Providers are read in the constructor's order: discover manager, leak monitor, subscriber
    // scheduler, observer scheduler. Both schedulers have the same type, so swapping them would
    // still compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetPlaySomeoneNewNotifUseCase(
            discoverManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Returns a new factory over the given providers; none is invoked here.
   */
  public static Factory<SetPlaySomeoneNewNotifUseCase> create(
      MembersInjector<SetPlaySomeoneNewNotifUseCase> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetPlaySomeoneNewNotifUseCase_Factory(
        membersInjector,
        discoverManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
