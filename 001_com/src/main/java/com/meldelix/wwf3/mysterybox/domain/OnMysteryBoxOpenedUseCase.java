/*
 * Exposes the mystery box manager's box-opened observable, which emits a ClaimableItem.ClaimType,
 * as a parameterless use case. The manager comes first in the constructor, and the leak monitor
 * and the two named schedulers are handed to the base UseCase.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnMysteryBoxOpenedUseCase extends UseCase<ClaimableItem.ClaimType, Void> {
    private final MysteryBoxManager mysteryBoxManager;

    @Inject
    public OnMysteryBoxOpenedUseCase(MysteryBoxManager mysteryBoxManager,
                                     MemoryLeakMonitor monitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(monitor, subscriberScheduler, observerScheduler);
        this.mysteryBoxManager = mysteryBoxManager;
    }

    @Override
    public Observable<ClaimableItem.ClaimType> buildUseCaseObservable(Void params) {
        return this.mysteryBoxManager.onMysteryBoxOpenedObservable();
    }
}
