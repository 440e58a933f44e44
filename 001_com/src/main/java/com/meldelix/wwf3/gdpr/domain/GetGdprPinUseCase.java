/*
 * Gets the GDPR PIN for the current user. It resolves the user's id through
 * GetCurrentUserMeldelixIdUseCase, then passes that id to GdprRepository.getGdprPin(). The result
 * is an Observable<String> that the UseCase base class runs on the given schedulers.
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

public class GetGdprPinUseCase extends UseCase<String, Void> {

    public final GetCurrentUserMeldelixIdUseCase meldelixIdUseCase;
    public final GdprRepository gdprRepository;

    @Inject
    public GetGdprPinUseCase(MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                             @Named("scheduler_observer") Scheduler observerScheduler,
                             GetCurrentUserMeldelixIdUseCase meldelixIdUseCase,
                             GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.meldelixIdUseCase = meldelixIdUseCase;
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void params) {
        // null fills the id use case's unused parameter. flatMap starts one PIN lookup for each id
        // it receives and merges the results. An error in either step ends the stream.
        return meldelixIdUseCase.buildUseCaseObservable(null)
                .flatMap(gdprRepository::getGdprPin);
    }
}
