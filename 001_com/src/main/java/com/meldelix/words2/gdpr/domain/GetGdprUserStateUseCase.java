/*
 * Exposes the stored GDPR user state as an Observable by delegating straight to the repository.
 * Scheduling and leak tracking are left to the UseCase base class.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGdprUserStateUseCase extends UseCase<GdprUserState, Void> {

    private final GdprRepository gdprRepository;

    @Inject
    public GetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                   @Named("scheduler_observer") Scheduler observeScheduler,
                                   GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<GdprUserState> buildUseCaseObservable(Void d) {
        // Returns the repository's observable unchanged. The repository method is called when this
        // observable is built, not at subscription, and the Void parameter is unused.
        return this.gdprRepository.getGdprUserState();
    }
}
