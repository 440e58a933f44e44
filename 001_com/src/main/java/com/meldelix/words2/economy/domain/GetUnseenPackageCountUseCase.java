/*
 * Counts store packages that are flagged new and are not yet recorded as seen in
 * EconomyRepository, and emits that count as one Integer.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

public class GetUnseenPackageCountUseCase extends UseCase<Integer, Void> {
    private final EconomyManager economyManager;
    private final EconomyRepository economyRepository;

    @Inject
    public GetUnseenPackageCountUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                        @Named("scheduler_observer") Scheduler observerScheduler,
                                        EconomyManager economyManager,
                                        EconomyRepository economyRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
        this.economyRepository = economyRepository;
    }

    private rx.Observable<Integer> countUnseenPackages() {
        // count emits 0 when no package passes the filter; for example three packages, two of them
        // new and one of those already seen, gives 1.
        return economyManager.getStorePackages().filter(this::isUnseen).count();
    }

    @Override
    public rx.Observable<Integer> buildUseCaseObservable(Void v) {
        // defer postpones reading the package stream until subscription, so each subscription
        // counts again against the current data.
        return rx.Observable.defer(this::countUnseenPackages);
    }

    private Boolean isUnseen(Package p) {
        // The && short-circuits, so the repository is only queried for packages that are new.
        return p.isNew() && !economyRepository.getStorePackageSeen(p);
    }
}
