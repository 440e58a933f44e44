/*
 * Creates GetCurrencySourceUseCase objects for dependency injection. The constructor or create()
 * stores the members injector and four providers. Each get() asks every provider for a value and
 * passes them to the use case constructor, repository first. It then hands the new object to the
 * members injector and returns the injected instance; no instance is cached between calls.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds GetCurrencySourceUseCase, with one scheduler provider for each scheduler argument.
 */
public final class GetCurrencySourceUseCase_Factory implements Factory<GetCurrencySourceUseCase> {
  private final MembersInjector<GetCurrencySourceUseCase> membersInjector;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the constructor parameter marked scheduler_subscriber, even though this field's name
   * drops the word subscriber.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCurrencySourceUseCase_Factory(
      MembersInjector<GetCurrencySourceUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The asserts take effect only with assertions enabled (-ea); in a default run a null provider
    // is accepted and fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCurrencySourceUseCase get() {
    // Providers are read in constructor parameter order. Because both scheduler providers are
    // Provider<Scheduler>, swapping them at construction compiles but reverses the subscriber and
    // observer roles.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetCurrencySourceUseCase(
            economyRepositoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            schedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Scheduler providers must be passed in subscriber, observer order.
   */
  public static Factory<GetCurrencySourceUseCase> create(
      MembersInjector<GetCurrencySourceUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Static entry point equal to the public constructor.
    return new GetCurrencySourceUseCase_Factory(
        membersInjector,
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        schedulerProvider,
        observerSchedulerProvider);
  }
}
