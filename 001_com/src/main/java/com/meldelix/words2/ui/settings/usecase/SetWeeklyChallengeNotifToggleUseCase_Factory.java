/*
 * Supplies SetWeeklyChallengeNotifToggleUseCase instances to Dagger. The constructor records five
 * providers. Each get() asks them for the weekly challenge manager, the leak monitor and the two
 * schedulers, constructs a new use case, and hands it to the members injector before returning it.
 * create is a static shortcut to the same constructor.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetWeeklyChallengeNotifToggleUseCase_Factory implements Factory<SetWeeklyChallengeNotifToggleUseCase> {

  private final MembersInjector<SetWeeklyChallengeNotifToggleUseCase> membersInjector;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetWeeklyChallengeNotifToggleUseCase_Factory(
      MembersInjector<SetWeeklyChallengeNotifToggleUseCase> membersInjector,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only with assertions enabled. Otherwise a null provider is kept and fails later in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetWeeklyChallengeNotifToggleUseCase get() {
    // Every call produces a distinct use case instance. Those instances still share the static
    // callbackReturned flag held by the use case class.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetWeeklyChallengeNotifToggleUseCase(
            weeklyChallengeManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * The parameter order matches the constructor exactly. Both scheduler parameters share one type,
   * so swapping them compiles but swaps the subscribe and observe threads.
   */
  public static Factory<SetWeeklyChallengeNotifToggleUseCase> create(
      MembersInjector<SetWeeklyChallengeNotifToggleUseCase> membersInjector,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetWeeklyChallengeNotifToggleUseCase_Factory(
        membersInjector,
        weeklyChallengeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
