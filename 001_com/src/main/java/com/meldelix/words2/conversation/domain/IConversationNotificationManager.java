/*
 * Contract for turning a received chat push intent into a visible notification.
 */
package com.meldelix.words2.conversation.domain;

import android.content.Intent;

public interface IConversationNotificationManager {
  void handleConversationNotification(Intent intent);
}
