/*
 * Decides whether an inline notification about a move in one game may appear. It is shown unless
 * the player is on the gameboard with that same game current.
 */
package com.meldelix.words2.inlinenotifications.criteria;

import com.meldelix.toybox.notifications.inline.InlineNotification;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.Words2Application;

public class MoveInlineShowCriteria implements InlineNotification.ShowCriteria {
    protected long gameId;

    public MoveInlineShowCriteria(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public boolean shouldShow() {
        try {
            Words2Application instance = Words2Application.getInstance();
            // The gameboard check comes first, so the current game id is only looked up while on
            // the gameboard.
            if (!instance.isOnGameboard() || instance.getGameCenter().getCurrentGameId() != this.gameId) {
                return true;
            }
            return false;
        } catch (GameNotFoundException e) {
            return true;
        }
    }
}
