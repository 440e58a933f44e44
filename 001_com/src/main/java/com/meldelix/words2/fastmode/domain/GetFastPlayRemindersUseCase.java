/*
 * Reads from RNSettingsManager whether the user opted into fast-play notifications and emits that
 * flag as a single Boolean. The input type is Void, so the parameter passed to
 * buildUseCaseObservable is not used. The base UseCase receives the MemoryLeakMonitor and the two
 * named schedulers.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFastPlayRemindersUseCase extends UseCase<Boolean, Void> {
    private RNSettingsManager settingsManager;

    @Inject
    public GetFastPlayRemindersUseCase(RNSettingsManager settingsManager,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler scheduler_subscriber,
                                       @Named("scheduler_observer") Scheduler scheduler_observer) {
        super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
        this.settingsManager = settingsManager;
    }
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // defer delays the settings read until subscription, so each subscriber sees the value
        // stored at that moment rather than the value when the Observable was built.
        return Observable.defer(this::loadOptedIntoFastPlay);
    }

    private Observable loadOptedIntoFastPlay() {
        boolean isOptedIn = this.settingsManager.optedIntoFastPlayNotifs();
        return Observable.just(isOptedIn);
    }
}
