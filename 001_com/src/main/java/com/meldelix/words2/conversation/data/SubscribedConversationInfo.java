/*
 * Immutable pair of a conversation id and its unread message count, built by
 * ZSubscribedConversationInfoConverter from each entry of the subscribed-conversations response.
 */
package com.meldelix.words2.conversation.data;

public class SubscribedConversationInfo {
  private String conversationId;
  private int unreadCount;

  public SubscribedConversationInfo(String conversationId, int unreadCount) {
    this.conversationId = conversationId;
    this.unreadCount = unreadCount;
  }

  public String getConversationId() {
    return conversationId;
  }

  public int getUnreadCount() {
    return unreadCount;
  }
}
