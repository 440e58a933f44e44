/*
 * Supplies, as an RxJava Observable, whether the player has opted into Match of the Day, read from
 * RNSettingsManager; the memory leak monitor and both schedulers are handed unchanged to the
 * UseCase base class.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMatchOfTheDayVisibleNotifUseCase extends UseCase<Boolean, Void> {
    private RNSettingsManager settingsManager;

    @Inject
    public GetMatchOfTheDayVisibleNotifUseCase(RNSettingsManager settingsManager,
                                               MemoryLeakMonitor memoryLeakMonitor,
                                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                               @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
    }

    private Observable optedInObservable() {
        return Observable.just(settingsManager.optedIntoMatchOfTheDay());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void argument) {
        // Observable.just evaluates its argument at once, so wrapping it in defer moves the
        // settings read to subscription time; each subscriber sees the current value rather than
        // the one from when the observable was built.
        return Observable.defer(() -> optedInObservable());
    }
}
