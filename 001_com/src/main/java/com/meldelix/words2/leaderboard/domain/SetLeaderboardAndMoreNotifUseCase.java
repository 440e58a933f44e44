/*
 * Stores the user's choice for miscellaneous notifications through the settings manager, then
 * emits true. The write sits inside defer, so nothing is saved until the observable is subscribed,
 * and subscribing twice writes twice.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that stores whether the user has opted into miscellaneous notifications
 */
public class SetLeaderboardAndMoreNotifUseCase extends UseCase<Boolean, Boolean> {
    private RNSettingsManager settingsManager;

    @Inject
    public SetLeaderboardAndMoreNotifUseCase(RNSettingsManager settingsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberThread, @Named("scheduler_observer") Scheduler observerThread) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean optedIn) {
        return Observable.defer(() -> storeOptedIntoMiscNotifs(optedIn));
    }

    /**
     * Emits true whatever value was stored. An exception from the settings manager leaves this
     * method, and defer turns it into an error signal instead.
     */
    private Observable storeOptedIntoMiscNotifs(final Boolean optedIn) {
        settingsManager.setOptedIntoMiscNotifs(optedIn);
        return Observable.just(true);
    }
}
