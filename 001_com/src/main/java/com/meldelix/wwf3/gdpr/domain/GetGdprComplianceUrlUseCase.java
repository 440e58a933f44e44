/*
 * Gets the GDPR compliance URL for the current user as a single Observable<String>. It first gets
 * the user's id from GetCurrentUserMeldelixIdUseCase and then asks GdprRepository for the URL that
 * matches that id. Schedulers and leak monitoring are passed on unchanged to the UseCase base
 * class.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGdprComplianceUrlUseCase extends UseCase<String, Void> {

    public final GdprRepository gdprRepository;
    public final GetCurrentUserMeldelixIdUseCase meldelixIdUseCase;

    @Inject
    public GetGdprComplianceUrlUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler,
                                       GdprRepository gdprRepository,
                                       GetCurrentUserMeldelixIdUseCase meldelixIdUseCase
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.gdprRepository = gdprRepository;
        this.meldelixIdUseCase = meldelixIdUseCase;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void params) {
        // The id use case takes no parameters, so null is passed. Each id it emits starts its own
        // fetchComplianceUrl() call, and the URLs from those calls are merged. If the id stream
        // fails, the error skips the fetch and reaches the subscriber.
        return meldelixIdUseCase.buildUseCaseObservable(null)
                .flatMap(gdprRepository::fetchComplianceUrl);
    }
}
