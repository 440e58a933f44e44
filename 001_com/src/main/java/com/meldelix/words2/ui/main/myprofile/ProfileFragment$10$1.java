/*
 * Delayed retry posted by the stats callback after an error. It refetches the same user with
 * silent set to true, so if this retry also fails, no further retry is scheduled.
 */
package com.meldelix.words2.ui.main.myprofile;

final class ProfileFragment$10$1 implements Runnable {
    final ProfileFragment$10 callback;

    ProfileFragment$10$1(final ProfileFragment$10 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.fetchStats(callback.requestedUser, true);
    }
}
