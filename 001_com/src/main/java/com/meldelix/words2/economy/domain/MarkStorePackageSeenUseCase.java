/*
 * Records through EconomyRepository that a given store Package has been seen, and emits the
 * Boolean the repository returns.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

public class MarkStorePackageSeenUseCase extends UseCase<Boolean, Package> {

    private EconomyRepository economyRepository;

    @Inject
    public MarkStorePackageSeenUseCase(EconomyRepository economyRepository,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyRepository = economyRepository;
    }

    /**
     * The Package is passed to the repository as is; a null Package is not checked here.
     */
    private rx.Observable<Boolean> markPackageSeen(Package p) {
        return economyRepository.markStorePackageSeen(p);
    }

    @Override
    public rx.Observable<Boolean> buildUseCaseObservable(Package p) {
        // defer holds the repository write until subscription, and the same captured Package is
        // written again on each subscription.
        return rx.Observable.defer(() -> markPackageSeen(p));
    }
}
