/*
 * Completes after removing the key from the activity's pending-key set and refreshing the
 * activity's no-pending flag.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.Words2UXBaseActivity;

import rx.Completable;
import rx.CompletableSubscriber;

public final class RemoveKeyOnSubscribe implements Completable.OnSubscribe {
    public final Words2UXBaseActivity activity;
    public final String key;

    public RemoveKeyOnSubscribe(Words2UXBaseActivity words2UXBaseActivity, String str) {
        this.activity = words2UXBaseActivity;
        this.key = str;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        CompletableSubscriber subscriber = (CompletableSubscriber) obj;
        // Locking on the set keeps the removal and the flag consistent for other code that takes
        // the same lock. Removing an absent key still recomputes the flag.
        synchronized (this.activity.pendingKeys) {
            this.activity.pendingKeys.remove(this.key);
            this.activity.hasNoPendingKeys = this.activity.pendingKeys.size() == 0;
        }
        subscriber.onCompleted();
    }
}
