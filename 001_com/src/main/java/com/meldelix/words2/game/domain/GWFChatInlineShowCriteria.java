package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

/**
 * Inline icon should not appear if the game in question is currently being shown to the user.
 * (Otherwise it's just redundant).
 */
public class GWFChatInlineShowCriteria implements InlineNotification.ShowCriteria {

    private long gameId;

    GWFChatInlineShowCriteria(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public boolean shouldShow() {
        // A missing current game counts as no conflict, so the icon shows; it is hidden only while
        // this same game is open on the board or in chat.
        try {
            long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
            if(currentGameId == gameId) {
                return !Words2Application.getInstance().isOnGameboard() && !Words2Application.getInstance().isInChatFragment();
            } else {
                return true;
            }
        } catch (GameNotFoundException e) {
        }
        return true;
    }
}
