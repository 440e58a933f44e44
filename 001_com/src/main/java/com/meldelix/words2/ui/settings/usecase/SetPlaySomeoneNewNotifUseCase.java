package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.PlaySomeoneNewNotifLambda;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that sets the discover opt-out, which is the inverse of isEnabled.
 */
public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Boolean> {
    @Inject
    public SetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.discoverManager = discoverManager;
    }
    private DiscoverManager discoverManager;

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        // Deferred so the opt-out call happens only when something subscribes.
        return Observable.defer(PlaySomeoneNewNotifLambda.lambdaFactory$(this, isEnabled));
    }

    public static Observable setPlaySomeoneNewNotif(SetPlaySomeoneNewNotifUseCase spsnnuc, Boolean isEnabled) {
        // The opt-out flag is !isEnabled, so a null isEnabled throws here when it is unboxed. The
        // result is emitted from the callback, so each call reports its own outcome.
        return Observable.<Boolean>create(subscriber -> spsnnuc.discoverManager.setUserOptedOut(!isEnabled, new SetPlaySomeoneNewNotifUseCase$1(subscriber)));
    }
}
