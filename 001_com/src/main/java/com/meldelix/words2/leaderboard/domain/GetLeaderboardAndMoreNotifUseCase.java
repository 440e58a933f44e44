/*
 * Reads the stored opt-in flag for miscellaneous notifications from the settings manager and emits
 * it as a single Boolean. The read is deferred until subscription, so each subscription sees the
 * value current at that moment.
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
 * Use case that returns whether the user has opted into miscellaneous notifications
 */
public class GetLeaderboardAndMoreNotifUseCase extends UseCase<Boolean, Void> {
    private RNSettingsManager settingsManager;

    /**
     * The two Named qualifiers pick different Scheduler bindings, and both go to the base UseCase
     * constructor together with the leak monitor.
     */
    @Inject
    public GetLeaderboardAndMoreNotifUseCase(RNSettingsManager settingsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberThread, @Named("scheduler_observer") Scheduler observerThread) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // defer delays the read until subscribe, so a flag changed after this observable was built
        // is still picked up.
        return Observable.defer(this::fetchOptedIntoMiscNotifs);
    }

    private Observable fetchOptedIntoMiscNotifs() {
        return Observable.just(settingsManager.optedIntoMiscNotifs());
    }
}
