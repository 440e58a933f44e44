/*
 * Use case that ends the daily login bonus claim sequence by calling the bridge, then reports
 * success with a single true.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class BridgedDailyLoginBonusFlowFinishedUseCase extends UseCase<Boolean, Boolean> {

    private W3DailyLoginBonusRNBridge w3DailyLoginBonusRNBridge;

    @Inject
    public BridgedDailyLoginBonusFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named("scheduler_subscriber") Scheduler subScheduler, @Named("scheduler_observer") Scheduler obScheduler,
                                                     W3DailyLoginBonusRNBridge w3DailyLoginBonusRNBridge) {
        super(memoryLeakMonitor, subScheduler, obScheduler);
        this.w3DailyLoginBonusRNBridge = w3DailyLoginBonusRNBridge;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean useCaseData) {
        this.w3DailyLoginBonusRNBridge.endClaimSequence();
        return Observable.just(true);
    }
}
