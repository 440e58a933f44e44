/*
 * Grants the daily login bonus mystery box reward by asking the bridge to request a claim. The use
 * case exposes whatever that claim stream emits as the granted products.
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
 * A {@link UseCase} for granting the daily login bonus mystery box reward by requesting a claim
 * through the {@link W3DailyLoginBonusRNBridge}.
 */
public class GrantBridgedDailyLoginBonusMysteryBoxUseCase extends UseCase<List<Product>, Void> {
  private W3DailyLoginBonusRNBridge mBridge;

  @Inject
  public GrantBridgedDailyLoginBonusMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriptionScheduler,
      @Named("scheduler_observer") Scheduler observationScheduler,
      W3DailyLoginBonusRNBridge bridge) {
    super(memoryLeakMonitor, subscriptionScheduler, observationScheduler);
    mBridge = bridge;
  }

  /**
   * Returns the bridge's claim stream unchanged, with no mapping, retry or error handling added
   * here.
   */
  private Observable claimBridgedReward() {
    return mBridge.requestClaim();
  }

  @Override
  public Observable<List<Product>> buildUseCaseObservable(Void params) {
    // defer postpones requestClaim until subscription, so building the observable has no side
    // effect. Each subscription issues its own claim request.
    return Observable.defer(() -> claimBridgedReward());
  }

}
