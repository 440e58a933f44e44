/*
 * Grants a package to the current user. It looks up the user id through GetCurrentUserIdUseCase,
 * then asks EconomyManager to grant the package and variant named in GrantPackageUseCaseData, and
 * emits the resulting Product.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

public class GrantPackageUseCase extends UseCase<Product, GrantPackageUseCaseData> {
    private final EconomyManager economyManager;

    private final GetCurrentUserIdUseCase getCurrentUserIdUseCase;

    @Inject
    public GrantPackageUseCase(MemoryLeakMonitor memoryLeakMonitor,
                               EconomyManager economyManager,
                               GetCurrentUserIdUseCase getCurrentUserIdUseCase,
                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
        this.getCurrentUserIdUseCase = getCurrentUserIdUseCase;

    }

    @Override
    public rx.Observable<Product> buildUseCaseObservable(GrantPackageUseCaseData data) {
        // defer means neither the user lookup nor the grant starts until subscription, and each
        // new subscription repeats both.
        return rx.Observable.defer(() -> grantPackageForCurrentUser(data));
    }

    private rx.Observable<Product> grantPackageForCurrentUser(GrantPackageUseCaseData data) {
        // The user id use case is built with a null argument, and flatMap issues one grant for
        // each id it emits.
        return getCurrentUserIdUseCase.buildUseCaseObservable(null)
                .flatMap(l -> grantPackageForUser(data, l));
    }

    private rx.Observable<Product> grantPackageForUser(GrantPackageUseCaseData data, Long userId) {
        // EconomyManager takes the package id, then the user id, then the variant id, so the Long
        // sits between the two strings.
        return economyManager.grantPackage(data.packageId(), userId, data.variantId());
    }
}
