/*
 * Adds the tag to the activity's registeredTags and sets tagsSynced to false, then completes the
 * subscriber; completion is signalled only after the lock is released.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.Words2UXBaseActivity;

import rx.Completable;
import rx.CompletableSubscriber;

public final class AddLanguageOnSubscribe implements Completable.OnSubscribe {
    public final Words2UXBaseActivity activity;
    public final String tag;

    public AddLanguageOnSubscribe(Words2UXBaseActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override // rx.functions.Action1
    public final void call(Object subscriberObject) {
        Words2UXBaseActivity activity = this.activity;
        String tag = this.tag;
        CompletableSubscriber completableSubscriber = (CompletableSubscriber) subscriberObject;
        // The add and the flag reset share one lock, so another holder of the same lock never sees
        // the new tag while tagsSynced is still true.
        synchronized (activity.registeredTags) {
            activity.registeredTags.add(tag);
            activity.tagsSynced = false;
        }
        completableSubscriber.onCompleted();
    }
}
