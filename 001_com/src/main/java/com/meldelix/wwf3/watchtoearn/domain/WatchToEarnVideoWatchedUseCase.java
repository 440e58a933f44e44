/*
 * Use case that takes no input and emits the manager's video-watched stream. The base UseCase
 * receives the leak monitor, plus the schedulers named scheduler_subscriber and scheduler_observer
 * for subscribing and observing.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class WatchToEarnVideoWatchedUseCase extends UseCase<Void, Void> {

    private final WatchToEarnManager manager;

    @Inject
    public WatchToEarnVideoWatchedUseCase(WatchToEarnManager manager,
                                          MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                          @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void aVoid) {
        // Delegates entirely to the manager, so the argument passed in is never read.
        return manager.getVideoWatchedObservable();
    }
}
