/*
 * Factory for SearchCoopGameUseCase. It holds five providers: the repository, the leak monitor,
 * the current-user-id use case, and the subscribe and observe schedulers. Each get() asks all of
 * them again and builds a new use case. The repository comes first and the schedulers last,
 * matching the constructor, and this differs from the order the base class uses.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.wwf3.coop.data.CoopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SearchCoopGameUseCase_Factory implements Factory<SearchCoopGameUseCase> {
  private final Provider<CoopRepository> repositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;

  private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;

  /**
   * Same type as the observe-on provider below; only the argument position keeps the two
   * schedulers apart.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  private final Provider<Scheduler> observeOnProvider;

  public SearchCoopGameUseCase_Factory(
      Provider<CoopRepository> repositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider) {
    this.repositoryProvider = repositoryProvider;
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public final SearchCoopGameUseCase get() {
    // The argument order must match the constructor: repository, monitor, user-id use case,
    // subscribe scheduler, observe scheduler. Swapping the two schedulers would swap the threads
    // used.
    return new SearchCoopGameUseCase(
        repositoryProvider.get(),
        memoryLeakWatcherProvider.get(),
        getCurrentUserIdUseCaseProvider.get(),
        subscribeOnProvider.get(),
        observeOnProvider.get());
  }

  public static Factory<SearchCoopGameUseCase> create(
      Provider<CoopRepository> repositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider) {
    // Creates a new factory from the five providers in constructor order.
    return new SearchCoopGameUseCase_Factory(
        repositoryProvider,
        memoryLeakWatcherProvider,
        getCurrentUserIdUseCaseProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}
