/*
 * Turns a callback-style result into one value on an Rx subscriber, followed by completion.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

import rx.Subscriber;

/**
 * Callback for the opt-out call; it emits true on success and false on error.
 */
final class SetPlaySomeoneNewNotifUseCase$1 implements AppModelCallback<Boolean> {
    final Subscriber<? super Boolean> subscriber;

    SetPlaySomeoneNewNotifUseCase$1(Subscriber<? super Boolean> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        // Failure becomes a false value instead of onError, so the subscriber completes in both
        // cases. The error code and message are not passed on.
        subscriber.onNext(false);
        subscriber.onCompleted();
    }

    @Override
    public final void onComplete(Boolean data) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
