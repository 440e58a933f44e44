package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

/**
 * A concrete implementation of {@link Runnable} that records the first-day login, deschedules the
 * first-day notification, registers the activity for events, initializes zoom and tracks the
 * profile frame session start.
 */

public final class ActivityPostLoginTask implements Runnable {

    public final Words2UXActivity activity;

    /**
     * Necessary constructor to provide parameters to populate the properties from.
     *
     * @param activity The Words2UXActivity posting this task.
     */
    public ActivityPostLoginTask(Words2UXActivity activity) {
        super(); this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        Words2UXActivity activity = this.activity;
        String tag = Words2UXActivity.TAG;
        // apply updates memory at once and writes to disk asynchronously.
        SharedPreferences.Editor editor = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE)
                .edit();
        // The login flag and removal of the scheduled time go out in one apply.
        editor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        editor.remove("TIME_SCHEDULED_ALARM_FOR");
        editor.apply();
        // Runs after the preferences edit, whatever the descheduling outcome.
        AlarmScheduler.descheduleD1Notification(activity);
        EventBus.getInstance()
                .registerEvent(new Event.Type[]{Event.Type.PURCHASE_FINISHED,
                Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK}, activity);
        // The event registration and zoom init happen before the user lookup, so a missing user
        // does not skip them.
        Words2ZoomController.getInstance().init();
        // A missing user or profile only skips frame tracking; the steps above are already done.
        try {
            User userAndProfile = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            if (userAndProfile.getProfile() != null) {
                activity.currencyTaxonomyHelper.trackProfileFrameSessionStart(
                        userAndProfile.getProfile().getProfileFrameId());
            }
        } catch (UserNotFoundException e) {}
    }

}
