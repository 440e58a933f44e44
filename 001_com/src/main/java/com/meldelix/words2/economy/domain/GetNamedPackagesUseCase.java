/*
 * Selects, from all packages EconomyManager returns, those whose identifiers appear in a given
 * list, and emits them together as one list.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNamedPackagesUseCase extends UseCase<List<Package>, List<String>> {

    private final EconomyManager economyManager;

    @Inject
    public GetNamedPackagesUseCase(EconomyManager economyManager,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<List<Package>> buildUseCaseObservable(List<String> packageNames) {
        // defer calls getAllPackages only at subscription. toList emits a single list after the
        // source completes, keeping source order, and the list is empty if nothing matches. For
        // names ["a", "c"] and packages a, b, c, the result is [a, c].
        return Observable.defer(economyManager::getAllPackages)
                .filter(pkg -> matchesPackageIdentifier(packageNames, pkg))
                .toList();
    }

    private static Boolean matchesPackageIdentifier(List<String> packageNames, Package pkg) {
        // Runs a linear List.contains for each package. Listing a name twice does not duplicate
        // the package in the output.
        return packageNames.contains(pkg.packageIdentifier());
    }

}
