/*
 * Dagger factory for GetUnseenPackageCountUseCase. Its parameters are ordered monitor, subscriber
 * scheduler, observer scheduler, economy manager, economy repository, matching that use case's
 * constructor rather than the economy-first order of its sibling factories. The constructor only
 * stores the inputs. get() resolves each provider, builds the use case, applies member injection
 * and returns it. create() offers the same construction as a static method.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnseenPackageCountUseCase_Factory
    implements Factory<GetUnseenPackageCountUseCase> {
  private final MembersInjector<GetUnseenPackageCountUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Adjacent Scheduler providers of identical type; only their order distinguishes the subscriber
   * scheduler from the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  public GetUnseenPackageCountUseCase_Factory(
      MembersInjector<GetUnseenPackageCountUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    // These are assertions, checked only when enabled; with assertions off, nulls are stored and
    // fail when get() calls them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
  }

  @Override
  public GetUnseenPackageCountUseCase get() {
    // Values go to the constructor in its own order, schedulers before the economy dependencies; a
    // provider call per argument means a fresh lookup on every get().
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetUnseenPackageCountUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            economyManagerProvider.get(),
            economyRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, so callers must also place the
   * monitor and schedulers before the economy dependencies.
   */
  public static Factory<GetUnseenPackageCountUseCase> create(
      MembersInjector<GetUnseenPackageCountUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    return new GetUnseenPackageCountUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider,
        economyRepositoryProvider);
  }
}
