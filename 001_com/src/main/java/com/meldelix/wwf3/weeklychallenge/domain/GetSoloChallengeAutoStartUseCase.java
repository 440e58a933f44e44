/*
 * Exposes the user's stored opt-in to solo challenge auto start as a one-value Boolean stream. The
 * constructor hands the leak monitor and the two named schedulers to the UseCase superclass and
 * keeps the settings manager for the read.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * UseCase to retrieve whether the user opted into the solo challenge auto start feature.
 */
public class GetSoloChallengeAutoStartUseCase extends UseCase<Boolean, Void> {

    private RNSettingsManager settingsManager;

    @Inject
    public GetSoloChallengeAutoStartUseCase(RNSettingsManager settingsManager,
                                                MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void noParam) {
        // defer postpones the settings read until each subscription, so every subscriber sees the
        // value stored at that moment rather than the one stored when the stream was built.
        return Observable.defer(this::loadAutoStartOptIn);
    }

    private Observable loadAutoStartOptIn() {
        return Observable.just(settingsManager.optedIntoSoloChallengeAutoStart());
    }
}
