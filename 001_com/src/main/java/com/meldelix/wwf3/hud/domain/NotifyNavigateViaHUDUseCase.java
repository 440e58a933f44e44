/*
 * Use case whose observable, each time it is subscribed, tells the shared W3HUDManager that the
 * user navigated through the HUD and then completes without emitting any item.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class NotifyNavigateViaHUDUseCase extends UseCase<Void, Void> {

    private W3HUDManager w3HUDManager;

    @Inject
    public NotifyNavigateViaHUDUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscribeOn,
                                       @Named("scheduler_observer") Scheduler observeOn,
                                       W3HUDManager w3HUDManager) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.w3HUDManager = w3HUDManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Void aVoid) {
        // defer postpones the manager call until subscription, so building the observable has no
        // effect and each subscription sends exactly one notification.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                NotifyNavigateViaHUDUseCase.this.w3HUDManager.onNavigateViaHUD();
                return Observable.empty();
            }
        });
    }
}
