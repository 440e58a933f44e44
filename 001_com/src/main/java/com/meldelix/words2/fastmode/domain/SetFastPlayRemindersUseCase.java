/*
 * Stores the user's fast-play notification opt-in in RNSettingsManager and emits true once the
 * value has been written. The work runs inside Observable.defer, so nothing is saved until the
 * returned Observable is subscribed.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFastPlayRemindersUseCase extends UseCase<Boolean, Boolean> {
    private RNSettingsManager settingsManager;

    @Inject
    public SetFastPlayRemindersUseCase(RNSettingsManager settingsManager,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler scheduler_subscriber,
                                       @Named("scheduler_observer") Scheduler scheduler_observer) {
        super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
        this.settingsManager = settingsManager;
    }
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {
        // Each subscription writes again, so subscribing twice saves the same value twice.
        return Observable.defer(() -> saveOptedIntoFastPlay(enabled));
    }

    private Observable saveOptedIntoFastPlay(Boolean enabled) {
        this.settingsManager.setOptedIntoFastPlayNotifs(enabled);
        // The emitted true only signals that the write finished and does not echo the stored
        // value; passing false still emits true.
        return Observable.just(true);
    }
}
