/*
 * Keeps the bot-unlocked alarm in step with solo-series state. initialize() subscribes to the
 * state manager's observable. Each emitted state reaches updateAlarmIfNeeded only when user
 * notifications, the remote master flag, the solo-challenge opt-in and the bot-unlocked flag are
 * all on. onLogout() ends the subscription. The static helpers turn a level's next-attempt time
 * into a remaining wait and a wall-clock alarm time.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Actions;

/**
 * Manager that is in charge of coordinating Solo Series push notifications with changes in the
 * current solo-series state.
 */
@Singleton
public class W3SoloSeriesNotificationsManager {
  private final SoloSeriesStateManager stateManager;
  private final Words2UserPreferences userPreferences;
  private RNSettingsManager settingsManager;
  private final W3SoloSeriesNotifsEOSConfig notifsEOSConfig;
  private Subscription subscription;
  private SoloSeriesBotUnlockedAlarm botUnlockedAlarm;

  @Inject
  public W3SoloSeriesNotificationsManager(final SoloSeriesStateManager stateManager,
                                          final Words2UserPreferences userPreferences,
                                          final SoloSeriesBotUnlockedAlarm botUnlockedAlarm,
                                          final W3SoloSeriesNotifsEOSConfig notifsEOSConfig,
                                          final RNSettingsManager settingsManager) {
    this.stateManager = stateManager;
    this.userPreferences = userPreferences;
    this.botUnlockedAlarm = botUnlockedAlarm;
    this.notifsEOSConfig = notifsEOSConfig;
    this.settingsManager = settingsManager;
  }

  public void initialize() {
    // Work runs on the executor scheduler, and errors go to Actions.empty(), so a failing stream
    // ends quietly with no further alarm updates.
    subscription = stateManager.getCurrentStateObservable()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(this::applyNotificationState, Actions.empty());
  }

  private void applyNotificationState(SoloSeriesState state) {
    // Checks stop at the first false, so a null state or disabled user notifications skips the
    // remote-config and opt-in lookups.
    if (!userPreferences.areNotificationsEnabled() || state == null || !notifsEOSConfig.isMasterOn() || !settingsManager.optedIntoSoloChallengeNotifs()) {
      return;
    }

    if (notifsEOSConfig.isBotUnlockedNotifEnabled()) {
      this.botUnlockedAlarm.updateAlarmIfNeeded(state);
    }
  }

  public void onLogout() {
    // Clearing the field makes a second logout a no-op.
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  public static long getAlarmSchedulerTimeForLevel(W3SoloSeriesLevelController levelController) {
    return getAlarmSchedulerTimeForLevel(getWaitTimeRemainingForLevel(levelController));
  }

  /**
   * Adds the wait to the device clock, so a wait of 0 gives the current time.
   */
  public static long getAlarmSchedulerTimeForLevel(long waitTimeRemaining) {
    return System.currentTimeMillis() + waitTimeRemaining;
  }

  public static long getWaitTimeRemainingForLevel(W3SoloSeriesLevelController levelController) {
    // Example: a next attempt at 10,000 ms and an adjusted server time of 7,500 ms leave 2,500 ms;
    // a time that has already passed is clamped to 0.
    return Math.max(0, levelController.getNextAttemptMillis() - W2ComponentProvider.get().provideServerTime().getClientServerAdjustedTime());
  }
}
