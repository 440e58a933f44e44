/*
 * Opts in to or out of weekly challenge notifications through WeeklyChallengeManager: true calls
 * optIn, and false calls optOut. The observable emits the requested toggle as soon as the request
 * is sent, without waiting for the remote result. Each request's callback retries once on error.
 * On success the callback calls updateCallbackRetValue, which clears the static retValuePending
 * flag.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Boolean> {

    /**
     * It is static, so every instance shares it. applyToggle sets it to true, and any completing
     * callback sets it to false.
     */
    private static boolean retValuePending = true;
    private WeeklyChallengeManager challengeManager;

    @Inject
    public SetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager challengeManager,
                                                MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                @Named("scheduler_observer") Scheduler observerScheduler){
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.challengeManager = challengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean createNewWeeklyInstance) {
        // Deferring moves the remote call to subscription time, and each new subscription sends
        // another request.
        return Observable.defer(() -> applyToggle(createNewWeeklyInstance));
    }

    /**
     * The toggle must be non-null; unboxing null at the negation throws NullPointerException.
     */
    private Observable applyToggle(Boolean toggle){
        if (!toggle) {
            challengeManager.optOut(new RemoteServiceCallback<Boolean>() {
                // This flag allows exactly one retry: the first error re-sends optOut with this
                // same callback, and a second error is dropped.
                private boolean retried;

                @Override
                public final void onPostExecute(int messageId, int successActionId, int failureActionId, boolean hasError, boolean hasWarning, Boolean result) {
                }

                @Override
                public final void onComplete(int messageId, Boolean response) {
                    // Only success clears the shared flag, and onPostExecute does nothing.
                    updateCallbackRetValue();

                }

                @Override
                public final void onError(int messageId, RemoteServiceErrorCode errorCode, String errorMessage) {
                    if (!retried) {
                        retried = true;
                        challengeManager.optOut(this);
                    }
                }
            });
        } else {
            challengeManager.optIn(new RemoteServiceCallback<Boolean>() {
                // As on the opt-out path, one retry re-sends optIn with this same callback, and
                // later errors are dropped.
                private boolean retried;

                @Override
                public final void onPostExecute(int messageId, int successActionId, int failureActionId, boolean hasError, boolean hasWarning, Boolean result) {
                }

                @Override
                public final void onComplete(int messageId, Boolean response) {
                    updateCallbackRetValue();

                }

                @Override
                public final void onError(int messageId, RemoteServiceErrorCode errorCode, String errorMessage) {
                    if (!retried) {
                        retried = true;
                        challengeManager.optIn(this);
                    }
                }
            });
        }
        retValuePending = true;
        // Subscribers receive the value they asked for, not the server's response, even if the
        // request later fails.
        return Observable.just(toggle);
    }
    public void updateCallbackRetValue(){
        retValuePending = false;
    }
}
