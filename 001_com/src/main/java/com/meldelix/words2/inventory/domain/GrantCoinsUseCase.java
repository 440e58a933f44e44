/*
 * Use case that grants coins for a CurrencySource. buildUseCaseObservable defers
 * EconomyManager.grantCoinsForSource(source) until subscription and emits its Long results. The
 * leak monitor and schedulers go to the UseCase base.
 */
package com.meldelix.words2.inventory.domain;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GrantCoinsUseCase extends UseCase<Long, CurrencySource> {

  private final EconomyManager economyManager;

  @Inject
  public GrantCoinsUseCase(EconomyManager economyManager,
                    MemoryLeakMonitor memoryLeakMonitor,
                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                    @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.economyManager = economyManager;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(@NonNull CurrencySource source) {
    // Because the grant sits inside defer, building the observable grants nothing, and each
    // subscription calls grantCoinsForSource once more.
    return Observable.defer(new Func0<Observable<Long>>() {
      @Override
      public Observable<Long> call() {
        return economyManager.grantCoinsForSource(source);
      }
    });
  }
}
