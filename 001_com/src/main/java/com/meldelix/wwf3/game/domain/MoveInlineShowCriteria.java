package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

/**
 * This class is to show move notifications according to the current playing game
 */
public class MoveInlineShowCriteria implements InlineNotification.ShowCriteria
{
  /**
   * Public and mutable, so shouldShow uses whatever id is set at call time.
   */
  public long gameId;

  /**
   * Constructor to set game id
   * @param id id of the game
   */
  public MoveInlineShowCriteria(long id)
  {
    gameId = id;
  }

  /**
   * Show inline notifications for the rest of the games in the game list
   * @return boolean true or false
   */
  @Override
  public boolean shouldShow()
  {
    // don't show a notification if we're on the gameboard and the game is the same.
    boolean result = true;
    // A missing current game throws GameNotFoundException; it is swallowed so the notification
    // still shows.
    try
    {
      // Suppresses only when both hold: the gameboard is open and its game matches; other games
      // still notify.
      if (Words2Application.getInstance().isOnGameboard()
          && Words2Application.getInstance().getGameCenter().getCurrentGameId() == gameId)
      {
        result = false;
      }
    }
    catch (GameNotFoundException e)
    {
      // Do nothing just show
    }
    return result;
  }
}
