/*
 * Marks a store Package as seen by deferring to EconomyRepository.markStorePackageSeen and
 * emitting its Boolean results. The static helper carries out the repository call, and the
 * deferred lambda invokes it with this instance.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class MarkStorePackageSeenUseCase extends UseCase<Boolean, Package> {

  /**
   * Set once in the constructor and read through the static helper each time a subscription
   * happens.
   */
  private EconomyRepository economyRepository;

  @Inject
  public MarkStorePackageSeenUseCase(
      EconomyRepository economyRepository,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.economyRepository = economyRepository;
  }

  /**
   * Reads the repository from the given instance rather than from this. The return type is a raw
   * Observable, which the caller receives as Observable<Boolean> without a check.
   */
  public static Observable buildMarkPackageSeenObservable(
      final MarkStorePackageSeenUseCase instance, Package productPackage) {
    return instance.economyRepository.markStorePackageSeen(productPackage);
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Package productPackage) {
    // defer delays the repository call until subscription and repeats it for each subscriber. The
    // package captured here is the one passed to this method.
    return Observable.defer(
        new Func0<Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call() {
            return buildMarkPackageSeenObservable(
                MarkStorePackageSeenUseCase.this, productPackage);
          }
        });
  }
}
