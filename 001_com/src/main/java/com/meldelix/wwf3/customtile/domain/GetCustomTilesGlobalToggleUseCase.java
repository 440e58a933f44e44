/*
 * Exposes the current user's custom-tile display toggle, read from CustomTileManager, as a
 * one-value Boolean observable.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCustomTilesGlobalToggleUseCase extends UseCase<Boolean, Void> {
    private final CustomTileManager tileManager;
    
    @Inject
    public GetCustomTilesGlobalToggleUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileManager customTileManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.tileManager = customTileManager;
    }
    
    private Observable<Boolean> fetchDisplayToggle() {
        return Observable.just(tileManager.getDisplayToggleForCurrentUser());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // defer postpones the read until subscription, so each subscriber gets the toggle as it is
        // at that moment. Without defer, Observable.just would capture the value once, when
        // buildUseCaseObservable runs.
        return Observable.defer(() -> fetchDisplayToggle());
    }
}
