/*
 * Produces the GDPR compliance URL for the current user. It chains the current-user Meldelix id
 * lookup into the repository's URL fetch, and hands the schedulers and leak monitor to the UseCase
 * base class.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGdprComplianceUrlUseCase extends UseCase<String, Void> {

    private final GetCurrentUserMeldelixIdUseCase getCurrentUserMeldelixIdUseCase;
    private final GdprRepository gdprRepository;

    @Inject
    public GetGdprComplianceUrlUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                       @Named("scheduler_observer") Scheduler observeScheduler,
                                       GdprRepository gdprRepository,
                                       GetCurrentUserMeldelixIdUseCase getCurrentUserMeldelixIdUseCase) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.gdprRepository = gdprRepository;
        this.getCurrentUserMeldelixIdUseCase = getCurrentUserMeldelixIdUseCase;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void d) {
        // flatMap sends each emitted id through fetchComplianceUrl and merges the resulting URLs,
        // so an id stream that emits nothing yields no URL. The Void argument is ignored, and null
        // is passed to the inner use case.
        return getCurrentUserMeldelixIdUseCase.buildUseCaseObservable(null).flatMap(gdprRepository::fetchComplianceUrl);
    }
}
