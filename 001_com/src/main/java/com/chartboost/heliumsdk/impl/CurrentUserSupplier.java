package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;

import rx.Observable;
import rx.functions.Func0;

/**
 * Looks the current user up when subscribed: emits that single user, or completes with no items
 * when no user is stored; it does not emit an error.
 */
public final class CurrentUserSupplier implements Func0<Observable<User>> {
    public final UserCenter userCenter;

    public CurrentUserSupplier(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final Observable<User> call() {
        // The lookup happens on each call, so a later call sees a user stored after an earlier
        // one.
        try {
            return Observable.just(this.userCenter.getUser());
        } catch (UserNotFoundException e) {
            // Subscribers must expect completion without a value here, not an error.
            return Observable.empty();
        }
    }
}
