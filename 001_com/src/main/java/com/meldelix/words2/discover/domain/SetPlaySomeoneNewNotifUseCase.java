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
 * Use case that sets the opt-out flag on the discover manager. It emits true unless an error
 * callback has cleared the shared flag first.
 */
public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Boolean> {

    private DiscoverManager discoverManager;

    /**
     * Static, so every instance shares it. It is reset to true each time a false result is
     * emitted.
     */
    private static boolean notifEnabled = true;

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
        // The flag is read straight after this call returns. A failure only shows up here if
        // onError has already run by then. Otherwise it shows up on the next call.
        discoverManager.setUserOptedOut(!optIn, new AppModelCallback<Boolean>() {
            @Override
            public final void onComplete(Boolean result) { }
            @Override
            public final void onError(AppModelErrorCode appmodelErrorCode, String s) {
                notifEnabled = false;
            }
        });

        if (notifEnabled) {
            return Observable.just(true);
        } else {
            // Reset so that one failure yields only one false emission.
            notifEnabled = true;
            return Observable.just(false);
        }
    }
}
