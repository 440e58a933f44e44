/*
 * Grants a package to the current user. On subscription, the chain first gets the user id from
 * GetCurrentUserIdUseCase. It then passes that id, together with the package id and secondary id
 * from the data object, to EconomyManager.grantPackage. The memory leak monitor and both
 * schedulers go only to the UseCase base constructor.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.users.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;
import rx.functions.Func1;

public class GrantPackageUseCase extends UseCase<Product, GrantPackageUseCaseData> {

  private final EconomyManager economyManager;
  private final GetCurrentUserIdUseCase getCurrentUserIdUseCase;

  @Inject
  public GrantPackageUseCase(
      MemoryLeakMonitor memoryLeakMonitor,
      EconomyManager economyManager,
      GetCurrentUserIdUseCase getCurrentUserIdUseCase,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.economyManager = economyManager;
    this.getCurrentUserIdUseCase = getCurrentUserIdUseCase;
  }

  @Override
  public Observable<Product> buildUseCaseObservable(final GrantPackageUseCaseData data) {
    // defer runs the chain again at each subscription, not when this method returns. A second
    // subscriber therefore looks up the user id again and calls grantPackage again.
    return Observable.defer(
        new Func0<Observable<Product>>() {
          public Observable<Product> call() {
            return buildGrantPackageObservable(GrantPackageUseCase.this, data);
          }
        });
  }

  public static Observable buildGrantPackageObservable(
      final GrantPackageUseCase instance, final GrantPackageUseCaseData data) {
    // The user id use case is built with a null parameter. flatMap calls grantPackageForUser once
    // for each id emitted and merges the resulting products into one stream. An error from either
    // step ends that stream.
    return instance
        .getCurrentUserIdUseCase
        .buildUseCaseObservable(null)
        .flatMap(
            new Func1<Long, Observable<? extends Product>>() {
              public Observable<? extends Product> call(Long userId) {
                return grantPackageForUser(instance, data, userId);
              }
            });
  }

  public static Observable grantPackageForUser(
      GrantPackageUseCase instance, GrantPackageUseCaseData data, Long userId) {
    // grantPackage takes its arguments in the order package id, user id, secondary id. The
    // secondary id is passed on unchanged from the data object.
    return instance.economyManager.grantPackage(data.getPackageId(), userId, data.getSecondaryId());
  }
}
