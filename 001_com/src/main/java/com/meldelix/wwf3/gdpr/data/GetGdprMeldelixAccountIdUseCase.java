/*
 * Use case that hands UseCase its leak monitor and schedulers and emits a Long account id produced
 * per subscription by MeldelixAccountIdSupplier, which receives this use case and so can reach
 * userCenter and gdprRepository.
 */
package com.meldelix.wwf3.gdpr.data;

import com.chartboost.heliumsdk.impl.MeldelixAccountIdSupplier;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.user.domain.IUserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGdprMeldelixAccountIdUseCase extends UseCase<Long, Void> {
    public final IUserCenter userCenter;
    public final GdprRepository gdprRepository;

    @Inject
    public GetGdprMeldelixAccountIdUseCase(
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            IUserCenter userCenter,
            GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userCenter = userCenter;
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void param) {
        // defer runs the supplier for each subscriber, so each subscription sees current state
        // instead of a value fixed when the observable was built; the Void param is ignored.
        return Observable.defer(new MeldelixAccountIdSupplier(this));
    }
}
