/*
 * Assembles GetPlaySomeoneNewNotifUseCase objects from a DiscoverManager provider, a
 * MemoryLeakMonitor provider and two Scheduler providers, then runs member injection through the
 * stored MembersInjector. The public constructor and the static create() accept the same five
 * arguments in the same order, and create() only forwards them. On each get() the providers are
 * queried afresh and a separate use case is returned. The factory holds no use case state of its
 * own.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.DiscoverManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPlaySomeoneNewNotifUseCase_Factory implements Factory<GetPlaySomeoneNewNotifUseCase> {
  private final MembersInjector<GetPlaySomeoneNewNotifUseCase> membersInjector;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPlaySomeoneNewNotifUseCase_Factory(
      MembersInjector<GetPlaySomeoneNewNotifUseCase> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks are assertion-only: with assertions off, a null argument is kept and fails
    // only when get() reaches it.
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
  public GetPlaySomeoneNewNotifUseCase get() {
    // The DiscoverManager must come first here, because the use case constructor takes it ahead of
    // the monitor and the two schedulers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetPlaySomeoneNewNotifUseCase(
            discoverManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetPlaySomeoneNewNotifUseCase> create(
      MembersInjector<GetPlaySomeoneNewNotifUseCase> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPlaySomeoneNewNotifUseCase_Factory(
        membersInjector,
        discoverManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
