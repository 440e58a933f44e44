/*
 * Buys a Package through EconomyManager.purchasePackage and emits the Package results from that
 * call. The constructor is package-private, so instances come from injection or from code in this
 * package.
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

public class PurchasePackageUseCase extends UseCase<Package, Package> {

  /**
   * Package-private, so code in this package can read it directly. It is assigned only in the
   * constructor.
   */
  final EconomyManager economyManager;

  @Inject
  PurchasePackageUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.economyManager = economyManager;
  }

  @Override
  public Observable<Package> buildUseCaseObservable(final Package productPackage) {
    // With defer, purchasePackage is invoked again at each subscription. Subscribing twice
    // therefore requests the purchase twice.
    return Observable.defer(
        new Func0<Observable<Package>>() {
          public Observable<Package> call() {
            return economyManager.purchasePackage(productPackage);
          }
        });
  }
}
