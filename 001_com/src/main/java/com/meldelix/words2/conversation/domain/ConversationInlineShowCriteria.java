package com.meldelix.words2.conversation.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

/**
 * Helper class for deciding whether a conversation's inline notification is shown.
 */
public class ConversationInlineShowCriteria implements InlineNotification.ShowCriteria {
    protected String conversationId;

    public ConversationInlineShowCriteria(String conversationId) {
        this.conversationId = conversationId;
    }


    /**
     * Determines if the inline notification should be shown: the user must not be on the gameboard,
     * and must not be in the chat conversation view for the conversation.
     */
    @Override
    public boolean shouldShow() {
        // Both checks are read at the moment of the call, so the answer can change between calls
        // for the same conversation ID.
        return !Words2Application.getInstance().isOnGameboard()
                && !Words2Application.getInstance().isInConversation(conversationId);
    }
}
