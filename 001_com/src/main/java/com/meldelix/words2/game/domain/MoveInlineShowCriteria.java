/*
 * Decides whether an inline move notification for one game should appear, suppressing it only
 * while that same game is open on the game board.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

public class MoveInlineShowCriteria implements InlineNotification.ShowCriteria
{
    private long gameId;

    MoveInlineShowCriteria(long gameId)
    {
        this.gameId = gameId;
    }

    @Override
    public boolean shouldShow()
    {
        // Show unless the game-board is open for this same game.
        try
        {
            // The game-id check runs only when a board is open. If looking up the current game
            // throws GameNotFoundException, the notification is shown.
            return !Words2Application.getInstance().isOnGameboard()
                    || Words2Application.getInstance().getGameCenter().getCurrentGameId() != gameId;
        }
        catch (GameNotFoundException e)
        {
            return true;
        }
    }
}
