/*
 * Emits, as a single Integer, how many store packages from the economy manager are not marked seen
 * in the economy repository.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUnseenPackageCountUseCase extends UseCase<Integer, Void> {

    private final EconomyManager economyManager;
    private final EconomyRepository economyRepository;

    @Inject
    public GetUnseenPackageCountUseCase(
        MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
        @Named("scheduler_observer") Scheduler observerScheduler,
        EconomyManager economyManager,
        EconomyRepository economyRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void value) {

        // defer re-reads the package list for each subscriber; count() emits once the source
        // completes, giving 0 when nothing qualifies, and for example 4 packages with 1 seen gives
        // 3.
        return Observable.<Integer> defer(() -> {
            return economyManager.getStorePackages()
                .filter(p -> isUnseen(p))
                .count();
            });
    }

    /**
     * Inverts the repository's seen flag for this package at the moment the filter runs.
     */
    private Boolean isUnseen(Package pack) {
        return !economyRepository.getStorePackageSeen(pack);
    }
}
