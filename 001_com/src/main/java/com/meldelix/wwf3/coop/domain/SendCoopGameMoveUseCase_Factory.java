/*
 * Factory for SendCoopGameMoveUseCase. It holds providers for the repository, the leak monitor,
 * and the subscribe and observe schedulers. Each get() pulls fresh values from them and builds a
 * new use case. The two Scheduler providers have the same type, so only their positions keep them
 * apart.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.coop.data.CoopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SendCoopGameMoveUseCase_Factory implements Factory<SendCoopGameMoveUseCase> {
  private final Provider<CoopRepository> repositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;

  private final Provider<Scheduler> subscribeOnProvider;

  private final Provider<Scheduler> observeOnProvider;

  public SendCoopGameMoveUseCase_Factory(
      Provider<CoopRepository> repositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider) {
    this.repositoryProvider = repositoryProvider;
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public final SendCoopGameMoveUseCase get() {
    // Arguments in constructor order: repository, monitor, subscribe scheduler, observe scheduler.
    // Swapping the last two would swap the threads the send runs and is observed on.
    return new SendCoopGameMoveUseCase(
        repositoryProvider.get(),
        memoryLeakWatcherProvider.get(),
        subscribeOnProvider.get(),
        observeOnProvider.get());
  }

  public static Factory<SendCoopGameMoveUseCase> create(
      Provider<CoopRepository> repositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider) {
    // Creates a new factory from the four providers; no use case is built until get() is called.
    return new SendCoopGameMoveUseCase_Factory(
        repositoryProvider, memoryLeakWatcherProvider, subscribeOnProvider, observeOnProvider);
  }
}
