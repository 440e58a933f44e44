/*
 * Builds SetFastPlayRemindersUseCase objects behind Dagger's Factory interface. Each get() takes
 * one value from each of four providers: fast-mode manager, leak monitor, subscriber scheduler and
 * observer scheduler. It calls the use-case constructor with them, then runs the members injector
 * on the result. No instance is kept, so each call creates a new use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.fastmode.domain.FastModeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFastPlayRemindersUseCase_Factory
    implements Factory<SetFastPlayRemindersUseCase> {
  /**
   * Used in get() on each new object; MembersInjectors.injectMembers passes the same object back.
   */
  private final MembersInjector<SetFastPlayRemindersUseCase> membersInjector;
  private final Provider<FastModeManager> fastModeManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * This provider and the next have the same type, so their positions alone decide the subscriber
   * and observer roles.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetFastPlayRemindersUseCase_Factory(
      MembersInjector<SetFastPlayRemindersUseCase> membersInjector,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only when JVM assertions are on; otherwise a null provider slips through and get()
    // then throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fastModeManagerProvider != null;
    this.fastModeManagerProvider = fastModeManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final SetFastPlayRemindersUseCase get() {
    // Each call draws once from every provider, in the constructor's parameter order, then injects
    // members before returning.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetFastPlayRemindersUseCase(
            fastModeManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Creates the factory from the same five arguments, in the same order, and returns it typed as
   * Factory.
   */
  public static Factory<SetFastPlayRemindersUseCase> create(
      MembersInjector<SetFastPlayRemindersUseCase> membersInjector,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetFastPlayRemindersUseCase_Factory(
        membersInjector,
        fastModeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
