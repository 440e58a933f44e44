/*
 * Writes the online-friends notification opt-in flag through RNSettingsManager and emits the value
 * read back from the manager as a use case result; the leak monitor and the two named schedulers
 * go straight to the UseCase base.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetEntryNotifEnabledUseCase extends UseCase<Boolean, Boolean> {

    private RNSettingsManager settingsManager;

    @Inject
    public SetEntryNotifEnabledUseCase(
            RNSettingsManager settingsManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean value) {
        SetEntryNotifEnabledUseCase useCase = this;
        // defer postpones the write until subscription, so building the observable has no side
        // effect, and each new subscription writes the flag again.
        return Observable.defer(() -> useCase.persistOptIn(value));
    }

    private Observable persistOptIn(Boolean isOptedIn) {
        settingsManager.setOptedIntoOnlineFriendsNotifs(isOptedIn);
        // The emitted value is read back from the settings manager rather than echoing the
        // argument, so subscribers see what the manager reports after the write.
        return Observable.just(settingsManager.optedIntoOnlineFriendsNotifs());
    }
}
