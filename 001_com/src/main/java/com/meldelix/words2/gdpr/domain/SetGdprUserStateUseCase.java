/*
 * Writes a GDPR user state through the repository as a UseCase whose input is the state to store.
 * It emits whatever the repository's set call emits.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Stores the given GDPR user flow state in the repository.
 */
public class SetGdprUserStateUseCase extends UseCase<GdprUserState, GdprUserState> {

    private GdprRepository gdprRepository;

    @Inject
    public SetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                   @Named("scheduler_observer") Scheduler observeScheduler,
                                   GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.gdprRepository = gdprRepository;
    }

    /**
     * Thin wrapper, so the deferred lambda below makes a single call to the repository.
     */
    private Observable setUserState(GdprUserState state) {
        return this.gdprRepository.setGdprUserState(state);
    }

    @Override
    public Observable<GdprUserState> buildUseCaseObservable(GdprUserState gdprUserState) {

        // defer delays the repository call until subscription and repeats it for each subscriber,
        // so building the observable alone stores nothing. For example, two subscriptions write
        // the state twice.
        return Observable.defer(() ->
            setUserState(gdprUserState)
        );
    }
}
