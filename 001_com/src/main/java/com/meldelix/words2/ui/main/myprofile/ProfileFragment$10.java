/*
 * Callback for a stats request started by fetchStats. Both outcomes first clear
 * statsRequestInFlight, so a later fetch can start. On success, it records the fetch time and
 * binds the stats, but only while the fragment is attached and its activity isn't finishing. On
 * error, it schedules one retry after RETRY_DELAY_MILLIS, but only when the device is online, the
 * fragment is attached and the request wasn't silent.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.app.Activity;
import android.os.SystemClock;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.ViewUtils;

final class ProfileFragment$10 implements AppModelCallback<UserStats> {
    final ProfileFragment fragment;
    final User requestedUser;
    /**
     * True when this request is itself a retry; that is what stops a second retry from being
     * posted.
     */
    final boolean silent;

    ProfileFragment$10(final ProfileFragment fragment, final boolean silent, final User requestedUser) {
        super();
        this.fragment = fragment;
        this.silent = silent;
        this.requestedUser = requestedUser;
    }

    @Override
    public final void onComplete(final UserStats updatedStats) {
        this.fragment.statsRequestInFlight.set(false);
        final Activity current = this.fragment.getActivity();
        if (this.fragment.isAdded() && current != null && !current.isFinishing() && updatedStats != null) {
            // Recording the time here starts the one-hour window in which fetchStats skips new
            // requests; a failed request never sets it.
            this.fragment.lastFetchTime = SystemClock.elapsedRealtime();
            this.fragment.bindStats(updatedStats);
        }
    }

    @Override
    public final void onError(final AppModelErrorCode code, final String errorString) {
        this.fragment.statsRequestInFlight.set(false);
        final Activity current = this.fragment.getActivity();
        if (Words2Application.getInstance().getConnectivityMonitor().isOnline() && this.fragment.isAdded() &&
                current != null && !current.isFinishing() && !this.silent) {
            ViewUtils.postDelayed(new ProfileFragment$10$1(this), ProfileFragment.RETRY_DELAY_MILLIS);
        }
    }
}
