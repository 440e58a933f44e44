/*
 * Use case with no parameters (Void) that emits a Long. Building its observable is deferred to
 * x12, which gets this instance and so can reach userCenter. Threading and leak monitoring come
 * from the UseCase base constructor.
 */
package com.meldelix.wwf3.user.domain;

import com.chartboost.heliumsdk.impl.x12;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCurrentUserIdUseCase extends UseCase<Long, Void> {
    public final Words2UserCenter userCenter;

    @Inject
    public GetCurrentUserIdUseCase(Words2UserCenter userCenter,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler useCaseScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler)
    {
        // The base constructor takes the subscriber scheduler before the observer scheduler,
        // matching the order of the named qualifiers above.
        super(memoryLeakMonitor, useCaseScheduler, observerScheduler);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void params)
    {
        // defer rebuilds the inner observable on each subscription, so the value is produced at
        // subscribe time, not when the use case is built.
        return Observable.defer(new x12(this));
    }
}
