/*
 * Schedules and cancels one local notification, under request id 5000, meant to fire when the open
 * solo-series event's current level stops waiting for its next attempt. updateAlarmIfNeeded first
 * stores the given state in a field that the private helpers read, so it must run before them. It
 * then builds a "challengeId-levelIndex" key and compares it with the key kept in
 * W3SoloSeriesRepository, so an unchanged key schedules nothing. descheduleBotUnlockedAlarm
 * cancels by the same request id once a non-empty key has been stored. Neither method schedules,
 * cancels or saves a key while Words2Config.isRNSoloChallengeNotifsEnabled() returns true.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloSeriesBotUnlockedAlarm
{
    private static final String TAG = "SoloSeriesBotUnlockedAlarm";

    private final W3SoloSeriesRepository repository;
    private final Words2Application application;
    private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private final ServerTimeProvider serverTimeProvider;
    /**
     * Last state passed to updateAlarmIfNeeded; buildAlarmKey, getWaitingLevelController and
     * getOpenEventChallengeId all read it, so they need at least one update call first.
     */
    private SoloSeriesState state;

    @Inject
    public SoloSeriesBotUnlockedAlarm(W3SoloSeriesRepository repository,
                                      Words2Application application,
                                      W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                      ServerTimeProvider serverTimeProvider)
    {
        this.repository = repository;
        this.application = application;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
    }

    public void updateAlarmIfNeeded(@NonNull SoloSeriesState soloSeriesState)
    {
        this.state = soloSeriesState;
        String alarmKey = buildAlarmKey();
        // An unchanged key returns here, so a wait that was already saved is not scheduled again.
        // This also covers the case where nothing is waiting after an empty key was saved, since
        // "" equals "".
        if (alarmKey.equals(repository.getLastBotUnlockedAlarmString()) ||
            Words2Config.isRNSoloChallengeNotifsEnabled()) {
            return;
        }

        Context activity = application.getCurrentActivity();

        W3SoloSeriesLevelController nextLevel = getWaitingLevelController();
        // A waiting level with no current activity is left unsaved so a later call can schedule
        // it; otherwise the key is saved, and an empty key is stored when nothing is waiting.
        if (activity == null && nextLevel != null) {
            return;
        }
        repository.setLastBotUnlockedAlarmString(buildAlarmKey());

        // Because a waiting level with no activity has already returned above, this returns only
        // when no level is waiting, and the key just saved is then empty.
        if (activity == null || nextLevel == null) {
            return;
        }

        // The extras carry the title, the message with the bot name and the image URL. The id 5000
        // matches the request id given to AlarmScheduler here and used again in
        // descheduleBotUnlockedAlarm.
        Intent notificationIntent = new Intent(activity, LocalNotificationReceiver.class);
        notificationIntent.putExtra("code", 3);
        notificationIntent.putExtra("title", activity.getString(R.string.ss_bot_unlock_notification_title));
        notificationIntent.putExtra("id", 5000); // the notification id.
        notificationIntent.putExtra("msg", activity.getString(R.string.ss_bot_unlock_notification, nextLevel.getBotName()));
        notificationIntent.putExtra("img_url", nextLevel.getPictureUrl());
        notificationIntent.putExtra("from_intent_key", "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION");

        // The remaining wait in milliseconds is turned into the scheduler's alarm time by
        // W3SoloSeriesNotificationsManager; the raw wait is kept for the tracking call below.
        long waitTimeRemainingForLevel = W3SoloSeriesNotificationsManager.getWaitTimeRemainingForLevel(nextLevel);
        long alarmTime = W3SoloSeriesNotificationsManager.getAlarmSchedulerTimeForLevel(waitTimeRemainingForLevel);

        String.format("Scheduling Alarm in %d seconds for Bot = %d and Challenge = %d", TimeUnit.MILLISECONDS.toSeconds(waitTimeRemainingForLevel), nextLevel.getIndex(), getOpenEventChallengeId());
        AlarmScheduler.scheduleAlarm(activity, 5000, alarmTime, notificationIntent);
        // TimeUnit.toMinutes truncates, so a wait of 5,400,000 ms is tracked as 90 and a wait of
        // 119,999 ms as 1.
        taxonomyHelper.trackBotUnlockedAlarmScheduling("scheduled", TimeUnit.MILLISECONDS.toMinutes(waitTimeRemainingForLevel));
    }

    /**
     * Produces "challengeId-levelIndex", so challenge 42 with waiting level 3 gives "42-3". With
     * no waiting level or no open event it is empty, which updateAlarmIfNeeded saves to record
     * that nothing was waiting.
     */
    private String buildAlarmKey()
    {
        W3SoloSeriesLevelController nextLevel = getWaitingLevelController();
        long challengeId = getOpenEventChallengeId();

        if (nextLevel == null || challengeId == -1) {
            return "";
        }

        return challengeId + "-" + nextLevel.getIndex();
    }

    /**
     * Returns the open event's current level only while it waits for its next attempt. It returns
     * null when there is no open event or when the level can be played now.
     */
    private W3SoloSeriesLevelController getWaitingLevelController()
    {
        if (state.currentOpenEvent() != null) {
            W3SoloSeriesLevelController currentOpenLevel = state.currentOpenEvent().getCurrentOpenLevel();
            if (currentOpenLevel.isWaitingForNextAttempt()) {
                return currentOpenLevel;
            }
        }

        return null;
    }

    /**
     * -1 means no open event, and buildAlarmKey turns that into an empty key.
     */
    private long getOpenEventChallengeId()
    {
        return state.currentOpenEvent() != null ?
               state.currentOpenEvent().getChallengeId():
               -1;
    }

    /**
     * Cancels by request id 5000 with a receiver intent that has no extras. It needs a current
     * activity and a non-empty stored key, or nothing is cancelled or tracked. The stored key is
     * not changed, so a later update with the same key schedules nothing.
     */
    public void descheduleBotUnlockedAlarm()
    {
        if (Words2Config.isRNSoloChallengeNotifsEnabled()) {
            return;
        }

        Words2UXBaseActivity activity = application.getCurrentActivity();
        String lastAlarm = repository.getLastBotUnlockedAlarmString();

        if (activity != null && !TextUtils.isEmpty(lastAlarm)) {
            Intent notificationIntent = new Intent(activity, LocalNotificationReceiver.class);
            AlarmScheduler.descheduleAlarm(activity, 5000, notificationIntent);
            // A cancellation is tracked with -1 in place of a wait in minutes.
            taxonomyHelper.trackBotUnlockedAlarmScheduling("cancelled", -1L);
        }
    }
}
