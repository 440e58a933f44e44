/*
 * Single-method contract for handling a conversation push Intent, implemented by
 * ConversationNotificationManager.
 */
package com.meldelix.wwf3.conversation.domain;

import android.content.Intent;

public interface IConversationNotificationManager {
    void handleConversationNotification(Intent intent);
}
