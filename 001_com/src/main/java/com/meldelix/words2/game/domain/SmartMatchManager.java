package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores the number of games we are waiting for the server to respond to on smartmatch or rematch requests.
 * Also maintains a list of games for which the server is currently "in matching."
 * Used for creating widgets, and checking if we've surpassed the max matching games on the server.
 */
@Singleton
public class SmartMatchManager {
  int pendingRequestCount;

  private LongSparseArray<Boolean> gamesInMatching;

  EventBus eventBus;

  @Inject
  SmartMatchManager(EventBus eventBus) {
    this.gamesInMatching = new LongSparseArray<>();
    this.eventBus = eventBus;
  }

  /**
   * The limit counts both pending requests and games already in matching, e.g. 2 pending plus 1
   * matching reaches 3.
   */
  public boolean hasExceededMaxMatchmakingGames() {
    return getNumOfAllSmartMatchRequests() >= 3;
  }

  /**
   * Clears the gamesInMatching list.  This will update any widgets.
   */
  public void clearGamesInMatching() {
    this.clearGamesInMatching(true);
  }

  /**
   * Clears the gamesInMatching list.
   * @param shouldUpdateWidgets If set to false, then we won't automatically update the widgets.
   */
  public void clearGamesInMatching(boolean shouldUpdateWidgets) {
    // Not synchronized, unlike the add methods.
    gamesInMatching.clear();

    if (shouldUpdateWidgets) {
      eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
    }
  }

  public synchronized void addGameInMatching(Long gameId) {
    gamesInMatching.put(gameId, true);
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  public synchronized void addAllGamesInMatching(List<Long> gameIds) {
    for (Long gameId : gameIds) {
      gamesInMatching.put(gameId, true);
    }
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  public int getNumOfAllSmartMatchRequests() {
    return pendingRequestCount + gamesInMatching.size();
  }

  /* default */ final void onSmartMatchRequestStarted() {
    ++pendingRequestCount;
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  /* default */ final void onSmartMatchRequestFinished() {
    // Clamped at zero so an extra finish call cannot make the count, and with it the limit check,
    // drop below the real number.
    --pendingRequestCount;

    if (pendingRequestCount < 0) {
      pendingRequestCount = 0;
    }
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }
}
