package com.meldelix.words2.discover.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that sets the opt-out flag on the discover manager. It emits true when the update
 * succeeds and false when it fails.
 */
public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Boolean> {

    private DiscoverManager discoverManager;

    @Inject
    public SetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler schedulerSubscriber, @Named("scheduler_observer") Scheduler schedulerObserver) {
        super(memoryLeakMonitor, schedulerSubscriber, schedulerObserver);
        this.discoverManager = discoverManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean optIn) {
        // Deferred so the manager call runs at subscription time, not when the observable is
        // built.
        return Observable.defer(() -> updateOptOut(optIn));
    }

    private Observable updateOptOut(Boolean optIn) {
        // The result is emitted from the manager's callback, so each call reports its own outcome.
        return Observable.create(subscriber -> discoverManager.setUserOptedOut(!optIn, new AppModelCallback<Boolean>() {
            @Override
            public final void onComplete(Boolean result) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
            @Override
            public final void onError(AppModelErrorCode appmodelErrorCode, String s) {
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }));
    }
}
