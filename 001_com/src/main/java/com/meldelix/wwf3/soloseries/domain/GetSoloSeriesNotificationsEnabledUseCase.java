/*
 * Reports, as an RxJava Observable, whether the user has opted into solo challenge notifications,
 * reading the flag from RNSettingsManager. The base UseCase receives the leak monitor and the
 * subscribe and observe schedulers; this class only supplies the observable through
 * buildUseCaseObservable, which takes no parameter.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloSeriesNotificationsEnabledUseCase extends UseCase<Boolean, Void> {

    private RNSettingsManager settingsManager;

    @Inject
    public GetSoloSeriesNotificationsEnabledUseCase(RNSettingsManager settingsManager,
                                                    MemoryLeakMonitor memoryLeakMonitor,
                                                    @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                    @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);

        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void noParam) {
        // defer postpones the read until subscription, so each subscriber sees the setting as it
        // stands at that moment rather than when the observable was built.
        return Observable.defer(() -> queryNotificationsEnabled());
    }

    private Observable queryNotificationsEnabled(){
        return Observable.just(settingsManager.optedIntoSoloChallengeNotifs());
    }
}
