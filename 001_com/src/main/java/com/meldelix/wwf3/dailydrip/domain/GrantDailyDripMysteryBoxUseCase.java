/*
 * Grants the daily drip mystery box through W3DailyDripManager and reports the granted products as
 * one list. It takes no parameter.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.Product;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GrantDailyDripMysteryBoxUseCase extends UseCase<List<Product>, Void>{

  private final W3DailyDripManager dailyDripManager;

  @Inject
  public GrantDailyDripMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      W3DailyDripManager dailyDripManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<List<Product>> buildUseCaseObservable(Void arg) {
    // toList gathers every Product the grant stream emits and sends them as a single list once
    // that stream completes. An empty stream yields an empty list, and an error passes through
    // with no list.
    return dailyDripManager.grant().toList();
  }

}
