/*
 * Use case that lets callers listen for HUD navigation: its observable is the W3HUDManager relay,
 * which emits true each time NotifyNavigateViaHUDUseCase runs.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnNavigateViaHUDUseCase extends UseCase<Boolean, Void> {

    private W3HUDManager w3HUDManager;

    @Inject
    public OnNavigateViaHUDUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscribeOn,
                                   @Named("scheduler_observer") Scheduler observeOn,
                                   W3HUDManager w3HUDManager) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.w3HUDManager = w3HUDManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // The relay is a PublishRelay, so subscribers see only events sent after they subscribe,
        // and the stream never completes or errors.
        return this.w3HUDManager.getNavigateViaHUDObservable();
    }
}
