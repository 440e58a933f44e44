/*
 * Use case that sends a co-op move body, given as a String, to CoopRepository. Completion is
 * reported as a single Boolean TRUE.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.coop.data.CoopRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@SuppressWarnings("checkstyle:jdvp")
public class SendCoopGameMoveUseCase extends UseCase<Boolean, String> {
  CoopRepository mRepository;

  @Inject
  public SendCoopGameMoveUseCase(CoopRepository repository,
                                 MemoryLeakMonitor memoryLeakWatcher,
                                 @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                 @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(memoryLeakWatcher, subscribeOnScheduler, observeOnScheduler);

    mRepository = repository;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final String body) {
    // defer runs sendMovePlayed only when someone subscribes, so it runs on the subscribe
    // scheduler and runs again on each subscription. TRUE is emitted after the call returns, and
    // any value it gives back is not read.
    return Observable.defer(() ->  {
        mRepository.sendMovePlayed(body);
        return Observable.just(Boolean.TRUE);
      });
  }
}
