/*
 * Writes a new GDPR consent state and returns it as an Observable<GdprUserState>. The work is
 * deferred, so nothing runs until someone subscribes. The call object is given this use case,
 * which holds the repository, and the requested state.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.chartboost.heliumsdk.impl.SetGdprUserStateCall;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetGdprUserStateUseCase extends UseCase<GdprUserState, GdprUserState> {
    /**
     * The call object reaches the repository through this field, which is not final, so replacing
     * it changes where later subscriptions write.
     */
    public GdprRepository gdprRepository;

    @Inject
    public SetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler,
                                   GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<GdprUserState> buildUseCaseObservable(GdprUserState gdprUserState) {
        // defer builds the inner observable separately for each subscription. Subscribing twice
        // repeats the write, and a use case built but never subscribed does nothing. The state
        // passed in is fixed when this method runs.
        return Observable.defer(new SetGdprUserStateCall(this, gdprUserState));
    }
}
