/*
 * Decides whether an inline notification tied to one conversation may appear. It is hidden while
 * the player is on the gameboard or already viewing that conversation, and shown otherwise.
 */
package com.meldelix.words2.inlinenotifications.criteria;

import com.meldelix.toybox.notifications.inline.InlineNotification;
import com.meldelix.wwf3.Words2Application;

public class ConversationInlineShowCriteria implements InlineNotification.ShowCriteria {
    protected String conversationId;

    public ConversationInlineShowCriteria(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public boolean shouldShow() {
        Words2Application instance = Words2Application.getInstance();
        // Being on any gameboard hides it, not only a board linked to this conversation.
        if (instance.isOnGameboard() || instance.isInConversation(this.conversationId)) {
            return false;
        }
        return true;
    }
}
