/*
 * Records that the store FTUE has been seen by calling EconomyRepository.markStoreFtueAsSeen and
 * emitting its Boolean results. The use case takes no input, so its parameter type is Void.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class MarkStoreFtueAsSeenUseCase extends UseCase<Boolean, Void> {

  /**
   * A package-private, non-final field set only in the constructor. Code in this package can
   * replace it, and the deferred call reads it at subscription time.
   */
  EconomyRepository economyRepository;

  @Inject
  public MarkStoreFtueAsSeenUseCase(
      EconomyRepository economyRepository,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {

    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.economyRepository = economyRepository;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void params) {
    // The params argument is never read. defer calls the repository again at each subscription.
    return Observable.defer(
        new Func0<Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call() {
            return economyRepository.markStoreFtueAsSeen();
          }
        });
  }
}
