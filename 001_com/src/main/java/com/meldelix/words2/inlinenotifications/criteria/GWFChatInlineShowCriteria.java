/*
 * Decides whether a chat inline notification for one game may appear. It is shown unless that game
 * is the current one and the player is on the gameboard or in the chat view.
 */
package com.meldelix.words2.inlinenotifications.criteria;

import com.meldelix.toybox.notifications.inline.InlineNotification;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.Words2Application;

public class GWFChatInlineShowCriteria implements InlineNotification.ShowCriteria {
    protected long gameId;

    public GWFChatInlineShowCriteria(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public boolean shouldShow() {
        try {
            Words2Application instance = Words2Application.getInstance();
            if (instance.getGameCenter().getCurrentGameId() != this.gameId || (!instance.isOnGameboard() && !instance.isInChatFragment())) {
                return true;
            }
            return false;
        } catch (GameNotFoundException e) {
            return true;
        }
    }
}
