/*
 * A use case that tells the manager the reward-collection flow has ended, passing on whether the
 * reward was collected, and emits no items.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class DailyLoginBonusFlowFinishedUseCase extends UseCase<Void, Boolean> {

    private DailyLoginBonusManager dailyLoginBonusManager;

    @Inject public DailyLoginBonusFlowFinishedUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                               final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                               final @Named("scheduler_observer") Scheduler observerScheduler,
                                               final DailyLoginBonusManager dailyLoginBonusManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.dailyLoginBonusManager = dailyLoginBonusManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Boolean rewardCollected) {
        // The defer delays the manager call until subscription, so building the observable has no
        // effect, and each new subscription ends the flow again.
        return Observable.defer(() -> endFlow(rewardCollected));
    }

    private Observable endFlow(Boolean rewardClaimed) {
        this.dailyLoginBonusManager.endRewardCollectionFlow(rewardClaimed);
        // The stream completes at once with no items, so subscribers only see completion.
        return Observable.empty();
    }
}
