/*
 * Exposes CoopManager's stream of co-op game messages as a UseCase that takes no input. The base
 * class is given the memory-leak monitor and the named subscribe and observe schedulers.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.coop.data.CoopMessage;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@SuppressWarnings("checkstyle:jdvp")
public class GetCoopGameUpdatesUseCase extends UseCase<CoopMessage, Void> {
  private CoopManager mCoopManager;

  @Inject
  public GetCoopGameUpdatesUseCase(MemoryLeakMonitor memoryLeakWatcher,
                                   @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                   @Named("scheduler_observer") Scheduler observeOnScheduler,
                                   CoopManager coopManager) {
    super(memoryLeakWatcher, subscribeOnScheduler, observeOnScheduler);

    mCoopManager = coopManager;
  }

  @Override
  public Observable<CoopMessage> buildUseCaseObservable(Void tag) {
    // Returns the manager's observable directly rather than through defer, so getCoopGameUpdates
    // runs when the observable is built, not when it is subscribed.
    return mCoopManager.getCoopGameUpdates();
  }
}
