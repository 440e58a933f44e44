/*
 * Factory for GetCoopGameUpdatesUseCase. It holds providers for the leak monitor, two schedulers
 * and CoopManager. Each get() pulls a value from every provider and builds a new use case. The two
 * Scheduler providers have the same type and differ only in their position.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCoopGameUpdatesUseCase_Factory implements Factory<GetCoopGameUpdatesUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;

  /**
   * Scheduler passed as the subscribe-on argument; its position in the constructor call is all
   * that tells it apart from the observe-on provider.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  private final Provider<Scheduler> observeOnProvider;

  private final Provider<CoopManager> coopManagerProvider;

  public GetCoopGameUpdatesUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider,
      Provider<CoopManager> coopManagerProvider) {
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
    this.coopManagerProvider = coopManagerProvider;
  }

  @Override
  public final GetCoopGameUpdatesUseCase get() {
    // The order must match the constructor: subscribe scheduler before observe scheduler. Swapping
    // them would swap the threads the work runs and is observed on.
    return new GetCoopGameUpdatesUseCase(
        memoryLeakWatcherProvider.get(),
        subscribeOnProvider.get(),
        observeOnProvider.get(),
        coopManagerProvider.get());
  }

  public static Factory<GetCoopGameUpdatesUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider,
      Provider<CoopManager> coopManagerProvider) {
    // Creates a new factory from the four providers in the same order the constructor takes them.
    return new GetCoopGameUpdatesUseCase_Factory(
        memoryLeakWatcherProvider, subscribeOnProvider, observeOnProvider, coopManagerProvider);
  }
}
