/*
 * Claims one claimable item by its id: the id goes to the economy manager, whose observable of the
 * claim result is returned unchanged, while the monitor and the two named schedulers are passed on
 * to the UseCase base class.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ClaimClaimableItemUseCase extends UseCase<ClaimableClaimResult, Long> {
    private final EconomyManager economyManager;

    @Inject
    public ClaimClaimableItemUseCase(MemoryLeakMonitor monitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, EconomyManager economyManager) {
        super(monitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<ClaimableClaimResult> buildUseCaseObservable(Long claimId) {
        return this.economyManager.claimClaimableItem(claimId);
    }
}
