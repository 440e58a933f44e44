/*
 * Stores the misc-notification opt-in flag through the settings manager and reports true.
 * setMiscNotifications does the write and returns Observable.just(true). buildUseCaseObservable
 * wraps a supplier from the lambda factory in Observable.defer, so that supplier runs once per
 * subscription rather than when the observable is built.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetLeaderboardAndMoreNotifUseCase extends UseCase<Boolean, Boolean> {
    @Inject
    public SetLeaderboardAndMoreNotifUseCase(RNSettingsManager userPreferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }
    private RNSettingsManager userPreferences;

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        return Observable.defer(LeaderboardAndMoreNotifLambda.lambdaFactory$(this, isEnabled));
    }

    public static Observable setMiscNotifications(SetLeaderboardAndMoreNotifUseCase slamnuc, Boolean isEnabled) {
        // The write finishes before the Observable is created, so the emitted true only means that
        // this call returned without throwing. It does not report the stored value.
        slamnuc.userPreferences.setOptedIntoMiscNotifs(isEnabled);
        return Observable.just(true);
    }
}
