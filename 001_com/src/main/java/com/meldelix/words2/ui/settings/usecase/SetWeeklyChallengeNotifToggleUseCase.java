/*
 * Turns the weekly challenge notification toggle into a remote opt-in or opt-out through
 * WeeklyChallengeManager. buildUseCaseObservable defers to a factory that calls the static
 * applyWeeklyChallengeNotifSetting. That method calls optIn for true or optOut for false, passing
 * a callback bound to this use case, and emits the requested value at once without waiting for the
 * remote result. The static callbackReturned flag is set true after each request is issued and set
 * false by updateCallbackRetValue when a callback completes.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.WeeklyChallengeNotifToggleDeferFactory;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Boolean> {
    /**
     * Static, so one flag is shared by every instance and every request.
     */
    private static boolean callbackReturned = true;
    /**
     * Package-private. The opt-in and opt-out callbacks call optIn or optOut on this manager again
     * when they retry.
     */
    WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public SetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager weeklyChallengeManager, MemoryLeakMonitor leakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(leakMonitor, subscriberScheduler, observerScheduler);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean val) {
        return Observable.defer(WeeklyChallengeNotifToggleDeferFactory.lambdaFactory$(this, val));
    }

    public static Observable applyWeeklyChallengeNotifSetting(final SetWeeklyChallengeNotifToggleUseCase useCase, Boolean val) {
        // Unboxing here means a null val throws NullPointerException before any request is sent.
        boolean setting = val;

        if (!setting) {
            useCase.weeklyChallengeManager.optOut(new WeeklyChallengeOptOutCallback(useCase));
        } else {
            useCase.weeklyChallengeManager.optIn(new WeeklyChallengeOptInCallback(useCase));

        }
        // Set only after optIn or optOut has been called. A completion reported afterwards flips
        // it to false.
        callbackReturned = true;
       // Emits the requested value, for example false for an opt-out, whether or not the remote
       // call later succeeds.
       return Observable.just(val);
    }

    /**
     * Invoked from each callback's onComplete.
     */
    public void updateCallbackRetValue() {
        callbackReturned = false;
    }
}
