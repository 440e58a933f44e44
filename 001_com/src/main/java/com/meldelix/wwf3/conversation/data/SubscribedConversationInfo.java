/*
 * Holds the id of a conversation the user is subscribed to, as built by the
 * subscribed-conversation converter.
 */
package com.meldelix.wwf3.conversation.data;

public class SubscribedConversationInfo {

  public String conversationId;

  public SubscribedConversationInfo(String conversationId, int numUnreadMessages) {
    this.conversationId = conversationId;
  }

  public String getConversationId() {
    return conversationId;
  }
}
