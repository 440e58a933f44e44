/*
 * Returns, as one list, the packages from the economy manager's package source whose identifiers
 * appear in a given name list. The source is obtained lazily through Observable.defer at each
 * subscription. Each package is then tested by the filter built from the names, and toList gathers
 * the survivors into a single emission. That emission is an empty list when nothing matches.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.PackageListFilter;
import com.meldelix.wwf2.free.PackagesSupplier;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNamedPackagesUseCase extends UseCase<List<Package>, List<String>> {

    private final EconomyManager economyManager;

    @Inject
    GetNamedPackagesUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber")Scheduler scheduler,
            @Named("scheduler_observer")Scheduler jobScheduler) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<List<Package>> buildUseCaseObservable(List<String> packageNames) {
        // The name list is captured by the filter when this observable is built, so changes to the
        // list before subscription are seen when filtering runs.
        return Observable.defer(PackagesSupplier.lambdaFactory$(economyManager))
                .filter(PackageListFilter.lambdaFactory$(packageNames))
                .toList();
    }

    // Keeps only packages whose identifier is in the requested list.
    public static Boolean isNamedPackage(List packageNames, Package pkg) {
        // Matching uses List.contains, so duplicate names change nothing and an empty list rejects
        // every package. A null list throws NullPointerException. Example: names [a, b] keep a
        // package whose identifier is b and drop one whose identifier is c.
        return packageNames.contains(pkg.packageIdentifier());
    }

}
