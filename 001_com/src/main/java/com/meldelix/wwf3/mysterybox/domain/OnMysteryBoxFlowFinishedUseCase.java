/*
 * Wraps the mystery box manager's flow-finished Boolean observable as a use case that needs no
 * parameters. The scheduler and leak-monitor arguments go to the base UseCase, and each build call
 * asks the manager for its observable.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnMysteryBoxFlowFinishedUseCase extends UseCase<Boolean, Void> {

    private final MysteryBoxManager mysteryBoxManager;

    @Inject
    public OnMysteryBoxFlowFinishedUseCase(MemoryLeakMonitor monitor,
                                           @Named("scheduler_subscriber") Scheduler subsriberScheduler,
                                           @Named("scheduler_observer") Scheduler observerScheduler,
                                           MysteryBoxManager mysteryBoxManager) {
        super(monitor, subsriberScheduler, observerScheduler);
        this.mysteryBoxManager = mysteryBoxManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void params) {
        return this.mysteryBoxManager.onMysteryBoxFlowFinishedObservable();
    }
}
