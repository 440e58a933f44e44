/*
 * Tells MysteryBoxManager that the mystery box flow has ended, passing along the finished flag,
 * and then emits TRUE.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MysteryBoxFlowFinishedUseCase extends UseCase<Boolean, Boolean> {
    private final MysteryBoxManager mysteryBoxManager;

    @Inject
    public MysteryBoxFlowFinishedUseCase(MemoryLeakMonitor monitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler,
                                         MysteryBoxManager mysteryBoxManager) {
        super(monitor, subscriberScheduler, observerScheduler);
        this.mysteryBoxManager = mysteryBoxManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean finished) {
        // defer makes the manager call happen on subscription rather than when the Observable is
        // built, and once more for each further subscription.
        return Observable.defer(() -> notifyFlowFinished(finished));
    }

    private Observable notifyFlowFinished(final Boolean finished) {
        // An exception thrown here reaches subscribers as an error, since defer catches it.
        mysteryBoxManager.onMysteryBoxFlowFinished(finished);
        // The emitted value is TRUE whatever the flag was, so subscribers learn only that the
        // notification ran.
        return Observable.just(Boolean.TRUE);
    }
}
