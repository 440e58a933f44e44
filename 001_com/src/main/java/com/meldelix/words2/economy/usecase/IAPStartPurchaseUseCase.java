/*
 * Starts an in-app purchase of a Package by handing it to EconomyManager.startPurchase and
 * emitting that call's Boolean results. The constructor is package-private, so instances come from
 * injection or from code in this package.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class IAPStartPurchaseUseCase extends UseCase<Boolean, Package> {

  private final EconomyManager economyManager;

  @Inject
  IAPStartPurchaseUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {

    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.economyManager = economyManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Package requestedPackage) {
    // Because of defer, startPurchase runs again at each subscription, not when this method is
    // called. A second subscriber starts a second purchase request.
    return Observable.defer(
        new Func0<Observable<Boolean>>() {
          public Observable<Boolean> call() {
            return buildStartPurchaseObservable(IAPStartPurchaseUseCase.this, requestedPackage);
          }
        });
  }

  /**
   * Returns a raw Observable. The typed caller receives it through an unchecked conversion.
   */
  public static Observable buildStartPurchaseObservable(
      final IAPStartPurchaseUseCase instance, final Package requestedPackage) {
    return instance.economyManager.startPurchase(requestedPackage);
  }
}
