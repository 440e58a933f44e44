/*
 * Post-login startup task. It sets the D1 login flag, clears the scheduled alarm time and
 * deschedules the D1 notification, then subscribes the activity to purchase, experiment and
 * fast-mode events. It also syncs conversations when that is available, initializes the zoom
 * controller, adds the activity to the back stack and tracks the profile frame at session start.
 */
package com.meldelix.words2.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.appmodel.Words2ZoomController;

final class Words2UXActivity$56 implements Runnable {
  final Words2UXActivity activity;

  Words2UXActivity$56(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  public final void run() {
    // The flag and the removal of the scheduled time are committed together, and apply writes to
    // disk asynchronously.
    final SharedPreferences.Editor edit = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE).edit();
    edit.putBoolean("HAS_LOGGED_IN_ON_D1", true);
    edit.remove("TIME_SCHEDULED_ALARM_FOR");
    edit.apply();
    AlarmScheduler.descheduleD1Notification(activity);
    EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.PURCHASE_FINISHED, Event.Type.EXPERIMENTS_REFRESHED, Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK, Event.Type.FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK }, activity);
    EventBus.getInstance().registerEvent(Event.Type.EXPERIMENTS_REFRESHED, activity);
    if (Words2Application.getInstance().getConversationCenter().isAvailable()) {
      Words2Application.getInstance().getConversationCenter().syncConversations();
    }
    Words2ZoomController.getInstance().init();
    activity.addToBackStack();
    // The profile lookup runs last, so a UserNotFoundException, which is silently caught, skips
    // only the tracking; a user without a profile is skipped as well.
    try {
      final User userAndProfile = Words2Application.getInstance().getUserCenter().getUserAndProfile();
      if (userAndProfile.getProfile() != null) {
        activity.currencyTaxonomyHelper.trackProfileFrameSessionStart(userAndProfile.getProfile().getProfileFrameId());
      }
    }
    catch (UserNotFoundException ex) {}
  }
}
