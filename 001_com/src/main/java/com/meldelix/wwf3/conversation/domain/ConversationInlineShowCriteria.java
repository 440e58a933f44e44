/*
 * Decides whether an inline notice for one conversation may appear: shouldShow reads the
 * application singleton each time and returns true only when the user is neither on a gameboard
 * nor inside the conversation with the stored id.
 */
package com.meldelix.wwf3.conversation.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotification;

public class ConversationInlineShowCriteria implements InlineNotification.ShowCriteria {
    public String conversationId;

    public ConversationInlineShowCriteria(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public boolean shouldShow() {
        Words2Application controller = Words2Application.getInstance();
        boolean shouldShow = !controller.isOnGameboard() && !controller.isInConversation(this.conversationId);

        return shouldShow;
    }
}
