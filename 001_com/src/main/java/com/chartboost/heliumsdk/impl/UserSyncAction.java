/*
 * Ensures a user emitted by an RxJava stream is stored. It looks up the repository by this
 * action's own userId. Only when that lookup throws UserNotFoundException does it create the
 * emitted user, logging any failure from that creation.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;

import rx.functions.Action1;

public final class UserSyncAction implements Action1 {
    public final UserCenter userCenter;
    public final long userId;

    public UserSyncAction(UserCenter userCenter, long userId) {
        this.userCenter = userCenter;
        this.userId = userId;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // The cast requires the stream to emit User objects; any other type throws
        // ClassCastException.
        User user = (User) obj;
        try {
            this.userCenter.userRepository.getUser(this.userId);
        } catch (UserNotFoundException e) {
            // Not stored yet: create it, telling whether it is the center's own user
            try {
                this.userCenter.userRepository.createUser(user, user.getUserId() == this.userCenter.getUserId());
            } catch (UserNotFoundException e1) {
                this.userCenter.exceptionLogger.caughtException(e1);
            }
        }
    }
}
