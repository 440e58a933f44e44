package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;

import javax.inject.Inject;

/**
 * Schedules and cancels the solo challenge's "bot available" local notification for React Native,
 * when the server lets React Native own those notifications. It uses the alarm id, receiver and
 * extras of SoloSeriesBotUnlockedAlarm, so either side cancels the other's alarm.
 */
public class W3RNSoloChallengeBridgeDelegate implements RNSoloChallengeBridge.IDelegate {
  /**
   * Also sent as the "id" extra, so the receiver sees the same id the alarm is scheduled under.
   */
  private static final int BOT_AVAILABLE_ALARM_ID = 5000;

  private final Words2Application application;

  @Inject
  public W3RNSoloChallengeBridgeDelegate(Words2Application application) {
    this.application = application;
  }

  /**
   * The bridge hands the delay in milliseconds as the first argument.
   */
  @Override
  public void scheduleBotAvailableNotif(int cbId, long time, String title, String msg, long idTimeBased) {
    Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
    notificationIntent.putExtra("code", 3);
    notificationIntent.putExtra("title", title);
    notificationIntent.putExtra("id", BOT_AVAILABLE_ALARM_ID);
    notificationIntent.putExtra("msg", msg);
    notificationIntent.putExtra("from_intent_key", "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION");
    // The fire time comes from W3SoloSeriesNotificationsManager.getAlarmSchedulerTimeForLevel,
    // with cbId passed as the level.
    long alarmTime = W3SoloSeriesNotificationsManager.getAlarmSchedulerTimeForLevel(cbId);
    AlarmScheduler.scheduleAlarm(application, BOT_AVAILABLE_ALARM_ID, alarmTime, notificationIntent);
  }

  @Override
  public void shouldRNScheduleLocalNotifs(Promise response) {
    // Resolves the promise with the config flag that decides whether React Native schedules these
    // notifications.
    response.resolve(Words2Config.isRNSoloChallengeNotifsEnabled());
  }

  @Override
  public void cancelBotAvailableNotif() {
    // Matched by id and receiver class; no extras are set on this intent.
    AlarmScheduler.descheduleAlarm(application, BOT_AVAILABLE_ALARM_ID, new Intent(application, LocalNotificationReceiver.class));
  }
}
