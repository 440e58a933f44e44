/*
 * Pairs a conversation id with its unread message count; both are set in the constructor and only
 * read afterwards.
 */
package com.meldelix.wfframework.datamodel;

public class SubscribedConversationInfo {
    private String mConversationId;
    private int mUnreadCount;

    public SubscribedConversationInfo(String conversationId, int unreadCount) {
        mConversationId = conversationId;
        mUnreadCount = unreadCount;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }
}
