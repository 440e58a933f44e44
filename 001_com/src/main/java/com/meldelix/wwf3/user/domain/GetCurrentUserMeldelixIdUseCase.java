/*
 * Use case with no parameters that emits a Long by deferring to y12, which receives this instance
 * and with it the IUserCenter. Scheduling and leak monitoring come from the UseCase base
 * constructor.
 */
package com.meldelix.wwf3.user.domain;

import com.chartboost.heliumsdk.impl.y12;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the current user's Meldelix id as a Long. It depends on the IUserCenter interface rather than
 * a concrete class.
 */
public class GetCurrentUserMeldelixIdUseCase extends UseCase<Long, Void> {

    public final IUserCenter userCenter;

    @Inject
    public GetCurrentUserMeldelixIdUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler useCaseScheduler,
                                        @Named("scheduler_observer") Scheduler observerScheduler,
                                        IUserCenter userCenter) {
        // Unlike GetCurrentUserIdUseCase, the user center is the last constructor parameter here,
        // and the generated factory mirrors that order.
        super(memoryLeakMonitor, useCaseScheduler, observerScheduler);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        // With defer, y12 runs again for every subscriber, so each one gets the value as it stands
        // at subscription time.
        return Observable.defer(new y12(this));
    }
}
