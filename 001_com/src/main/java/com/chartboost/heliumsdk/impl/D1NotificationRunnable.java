/*
 * Runnable that counts a top_of_funnel flow each time it runs. When the launch intent's extras
 * carry "scheduled_for", it also logs a local d1_auth notification click with that value and the
 * anonymous user id. It then marks HAS_LOGGED_IN_ON_D1 in PREF_D1_NOTIF and removes the stored
 * alarm time.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;

public final class D1NotificationRunnable implements Runnable {
  public final Words2LaunchActivity activity;

  public D1NotificationRunnable(Words2LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    Words2LaunchActivity activity = this.activity;
    activity.ztrackHelper.countFlowsAuthAndFtue(true, "top_of_funnel", null, null);
    // getExtras is null when the intent carries no extras at all.
    if (activity.getIntent().getExtras() != null) {
      String payloadData = activity.getIntent().getExtras().getString("scheduled_for");
      // Without "scheduled_for", no click is logged and the preferences are left unchanged.
      if (payloadData != null) {
        activity.ztrackHelper.pushNotificationMessageClicked(null, "local", "d1_auth", payloadData, null, null, "clicked", null, null, activity.application.getAuthManager().getAnonymousUserId());
        // The flag and the removal are committed together by a single
        // asynchronous apply.
        SharedPreferences.Editor prefs = activity.application.getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        prefs.remove("TIME_SCHEDULED_ALARM_FOR");
        prefs.apply();
      }
    }
  }
}
