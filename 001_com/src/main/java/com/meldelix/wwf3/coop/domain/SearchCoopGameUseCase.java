/*
 * Use case that looks for a co-op game. It takes a game type as an Integer, waits for the current
 * user id, and then asks CoopRepository to join an available party of that type. The repository's
 * messages are emitted to the subscriber.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@SuppressWarnings("checkstyle:jdvp")
public class SearchCoopGameUseCase extends UseCase<CoopMessage, Integer> {
  /**
   * Package-private fields, set once in the constructor.
   */
  GetCurrentUserIdUseCase mGetCurrentUserIdUseCase;
  CoopRepository mRepository;

  @Inject
  public SearchCoopGameUseCase(CoopRepository repository,
                               MemoryLeakMonitor memoryLeakWatcher,
                               GetCurrentUserIdUseCase getCurrentUserIdUseCase,
                               @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                               @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(memoryLeakWatcher, subscribeOnScheduler, observeOnScheduler);

    mGetCurrentUserIdUseCase = getCurrentUserIdUseCase;
    mRepository = repository;
  }

  // once the current user id is available, joins an available party of the given game type
  @Override
  public Observable<CoopMessage> buildUseCaseObservable(final Integer gameType) {
    // defer postpones both calls until subscription. The user id value itself is not used; it only
    // gates the join. Every id emitted starts its own joinAvailableParty call, and each call's
    // messages are merged into the output.
    return Observable.defer(() -> mGetCurrentUserIdUseCase.buildUseCaseObservable(null)
                         .flatMap(userId -> mRepository.joinAvailableParty(gameType)));
  }
}
