/*
 * Stores the user's opt-in choice for solo challenge notifications through RNSettingsManager and
 * emits the value read back afterwards. The base UseCase is given the leak monitor and both
 * schedulers; this class only builds the observable from the Boolean passed in.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetSoloSeriesNotificationsEnabledUseCase extends UseCase<Boolean, Boolean> {

    private RNSettingsManager settingsManager;

    @Inject
    public SetSoloSeriesNotificationsEnabledUseCase(RNSettingsManager settingsManager,
                                                    MemoryLeakMonitor memoryLeakMonitor,
                                                    @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                    @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);

        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean optedIn) {
        // Because of defer, nothing is written when the observable is built; the write runs on
        // each subscription, so subscribing twice writes twice.
        return Observable.defer(() -> updateNotificationsEnabled(optedIn));
    }

    private Observable updateNotificationsEnabled(Boolean optedIn){
        settingsManager.setOptedIntoSoloChallengeNotifs(optedIn);

        // Emits what the manager reports after the write rather than echoing the argument.
        return Observable.just(settingsManager.optedIntoSoloChallengeNotifs());
    }
}
