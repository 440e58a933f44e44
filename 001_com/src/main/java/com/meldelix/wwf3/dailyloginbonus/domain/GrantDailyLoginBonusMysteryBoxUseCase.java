/*
 * Redeems the daily login bonus mystery box reward through the manager and delivers the products
 * granted as one list.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.Product;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * A {@link UseCase} for redeeming the daily login bonus mystery box reward.
 */
public class GrantDailyLoginBonusMysteryBoxUseCase extends UseCase<List<Product>, Void> {
  private final DailyLoginBonusManager manager;

  @Inject
  public GrantDailyLoginBonusMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriptionScheduler,
      @Named("scheduler_observer") Scheduler observationScheduler,
      DailyLoginBonusManager manager) {
    super(memoryLeakMonitor, subscriptionScheduler, observationScheduler);
    this.manager = manager;
  }

  @Override
  public Observable<List<Product>> buildUseCaseObservable(Void params) {
    // redeemReward is called when the observable is built, not at subscription. toList then
    // gathers every product that stream emits into one list, emitted only after the stream
    // completes. An empty stream gives an empty list, and an error gives no list.
    return manager.redeemReward().toList();
  }

}
