/*
 * Receives event-challenge updates from an Rx stream and hands each emitted controller to the
 * owning EventViewPresenter, which recomputes its cell. Errors are only logged, and completion
 * does nothing.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.util.Log;

import com.meldelix.words2.eventchallenge.EventChallengeController;

import rx.Subscriber;

final class EventViewPresenter$1 extends Subscriber<EventChallengeController> {
        final EventViewPresenter presenter;

        EventViewPresenter$1(EventViewPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(final Throwable e) {
            Log.e(EventViewPresenter.TAG, "mEventChallengeUpdateSubscriber::onError = " + e);
        }

        @Override
        public final void onNext(final EventChallengeController challenge) {
            this.presenter.updateFromChallenge(challenge);
        }
    }
