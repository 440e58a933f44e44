/*
 * Gives GDPR consent state as an Observable<GdprUserState> read straight from GdprRepository.
 * Unlike the PIN and compliance URL use cases, it needs no user id, so it has no second use case
 * to resolve first.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGdprUserStateUseCase extends UseCase<GdprUserState, Void> {

    public final GdprRepository gdprRepository;

    @Inject
    public GetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler,
                                   GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<GdprUserState> buildUseCaseObservable(Void param) {
        // The parameter is ignored. Whatever the repository's observable emits, or fails with, is
        // passed through unchanged.
        return gdprRepository.getGdprUserState();
    }
}
