/*
 * Classifies the player as new, lapsed or current from the time of their most recent game and
 * keeps that state in memory. At construction it subscribes to two event types and loads once. A
 * load after a games sync latches the state until onLogout. A move submitted while lapsed switches
 * the state to current and broadcasts LAPSED_HAS_RETURNED. A config flag can force the lapsed
 * state.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.data.GameRepository;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LapsedUserManager implements EventBus.IEventHandler {

  /**
   * Static lookup through the app component for code that is not injected.
   */
  public static LapsedUserManager sharedInstance() {
    return W2ComponentProvider.get().provideLapsedUserManager();
  }

  private static final String TAG = "LapsedUserManager";
  private static final String DEBUG_LAPSED_CONFIG_OVERRIDE = "debugLapsedUser";
  /**
   * 7 days × 24 h × 60 min × 60 s × 1000 ms = 604,800,000 ms.
   */
  private static final long WEEK_IN_MILISECONDS = 7 * 24 * 60 * 60 * 1000l;

  private long lastPlayTime = 0;

  // 1 = new, 2 = lapsed, 3 = current
  private int lapsedState = 1;
  private boolean loaded = false;
  private ConfigManager configManager;
  private GameRepository gameRepository;

  public void setLastPlayTime(final long lastPlayTime) {
    this.lastPlayTime = lastPlayTime;

    // The override is checked before the zero test, so it forces lapsed even for a player with no
    // games.
    if (configManager.getBoolean(DEBUG_LAPSED_CONFIG_OVERRIDE, false)) {
      this.setLapsedState(2);
      return;
    }

    // 0 means no game date was found, since load maps a missing date to the epoch, so the player
    // counts as new.
    if (this.lastPlayTime == 0) {
      this.setLapsedState(1);
      return;
    }

    // Lapsed only when the last play is more than a week before now. A last play 8 days ago gives
    // state 2 and one 6 days ago gives state 3. Exactly 7 days is not greater, so it counts as
    // current.
    final boolean isLapsed =
        (Calendar.getInstance().getTimeInMillis() - WEEK_IN_MILISECONDS > this.lastPlayTime);
    if (isLapsed) {
      this.setLapsedState(2);
    } else {
      this.setLapsedState(3);
    }
  }

  public void setLapsedState(final int state) {
    this.lapsedState = state;
  }

  public int getUserStatus() {
    return this.lapsedState;
  }

  public boolean isUserCurrent() {
    int i = this.lapsedState;
    return i == 3;
  }

  public boolean isUserLapsed() {
    int i = this.lapsedState;
    return i == 2;
  }

  public boolean isUserNew() {
    int i = this.lapsedState;
    return i == 1;
  }

  @Inject
  public LapsedUserManager(ConfigManager configManager, GameRepository gameRepository) {
    this.configManager = configManager;
    this.gameRepository = gameRepository;
    final EventBus eventBus = EventBus.getInstance();
    // Only these two types reach onEventDispatched; the default branch ignores anything else.
    final Event.Type[] eventsWeCareAbout = new Event.Type[] { Event.Type.GAMES_DB_UPDATED_AFTER_SYNC,  Event.Type.GAME_MOVE_SUBMITTED};
    eventBus.registerEvent(eventsWeCareAbout, this);

    // This first load passes false, so it sets a state but leaves loaded unset and the post-sync
    // load can still run.
    this.load(false);
  }

  // Called on construction and again after a games sync; once a sync has loaded, later calls do nothing
  synchronized public void load(boolean syncFinished) {
    if (this.loaded) {
      return;
    }

    // Only a sync-triggered load latches loaded. Later calls, including further syncs, return
    // early until onLogout clears it.
    if (syncFinished) {
      this.loaded = true;
    }

    // If this user has no games, use the minimum date.
    Date mostRecentGameUpdatedQuery = this.gameRepository.getMostRecentGameUpdatedAt();
    // A null date becomes the epoch, whose time of 0 makes setLastPlayTime choose the new state.
    final Date mostRecentGamePlayedDate = (mostRecentGameUpdatedQuery == null) ? new Date(0) : mostRecentGameUpdatedQuery;
    this.setLastPlayTime(mostRecentGamePlayedDate.getTime());
  }

  public void exitLapsedState() {
    if (isUserLapsed()) {
      if (this.configManager.getBoolean(DEBUG_LAPSED_CONFIG_OVERRIDE, false)) {
        // Clearing the override stops the next setLastPlayTime from forcing lapsed again.
        this.configManager.setBoolean(DEBUG_LAPSED_CONFIG_OVERRIDE, false);
      }

      // The state changes before the event goes out, so handlers of LAPSED_HAS_RETURNED already
      // see isUserCurrent as true.
      this.setLapsedState(3);
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.LAPSED_HAS_RETURNED));
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    final Event.Type EventType = event.getEventType();

    switch (EventType) {
      case GAMES_DB_UPDATED_AFTER_SYNC:
        this.load(true);
        return;
      case GAME_MOVE_SUBMITTED:
        if (isUserLapsed()) {
          this.exitLapsedState();
          // After the first return from lapsed, later moves no longer reach this handler.
          EventBus.getInstance().deregisterEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
          return;
        }
        break;
      default:
    }
  }

  /**
   * Resets all three fields to their initial values, so the next load recomputes the state. Event
   * registrations stay as they are.
   */
  public void onLogout() {
    this.lastPlayTime = 0;
    this.lapsedState = 1;
    this.loaded = false;
  }
}
