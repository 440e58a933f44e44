package com.meldelix.wfframework.datamodel;

import java.util.List;

/**
 * This represents a message conversation, which is
 * multiple messages grouped in the same conversation id.
 */
public class Conversation extends ModelObject {

    /**
     * The conversation is keyed by this string, not by a numeric server id.
     */
    private String mConversationId;
    private long mCreatorMeldelixId;

    private long mCreatedAt;
    private long mModifiedAt;
    private int mUnreadCount;
    private List<Message> mMessages;

    /**
     * Main Constructor of this object
     *
     * @param conversationId This is the conversation id
     * @param creatorMeldelixId This is the meldelix id of the conversation creator
     * @param createdAt This is the timestamp of when the conversation was created
     * @param modifiedAt This is the timestamp of when the conversation was modified
     * @param unreadCount This will hold the number of unread messages in the conversation
     */
    public Conversation(String conversationId,
                        long creatorMeldelixId,
                        long createdAt,
                        long modifiedAt,
                        int unreadCount) {
        // mCreatedAt is assigned twice with the same value; the result is unaffected.
        mConversationId = conversationId;
        mCreatedAt = createdAt;
        mCreatorMeldelixId = creatorMeldelixId;
        mModifiedAt = modifiedAt;
        mCreatedAt = createdAt;
        mUnreadCount = unreadCount;
    }

    /**
     * Alternate Constructor for object
     *
     * @param primaryKey This is the database primary key for object
     * @param conversationId This is the conversation id string to associate the object to
     * @param creatorMeldelixId This is the meldelix id of the conversation creator
     * @param createdAt This is the epoch time of when the conversation was created
     * @param modifiedAt This is the time epoch of when the conversation was modified
     * @param unreadCount This will hold the number of unread messages in the conversation
     */
    public Conversation(int primaryKey, String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount) {
        // Builds the fields first, then applies the database key, which may only be set once to a
        // non-zero value.
        this(conversationId, creatorMeldelixId, createdAt, modifiedAt, unreadCount);
        //Set the primary key based on database
        setPrimaryKey(primaryKey);
    }

    /**
     * Always 0, since conversations carry no numeric server id.
     */
    @Override
    public long getServerId() {
        //No server id for a conversation
        return 0;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public long getModifiedAt() {
        return mModifiedAt;
    }

    public long getCreatorMeldelixId() {
        return mCreatorMeldelixId;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    /**
     * This will attach a list of messages to a conversation
     * @param messages This is the list of messages that are attached
     */
    public void attachMessages(List<Message> messages) {
        // The given list is stored by reference, so later changes to it show through
        // getMessages(); null until attached.
        mMessages = messages;
    }

    /**
     * This will get all messages for this conversation.
     * @return List of Messages attached to the conversation
     */
    public List<Message> getMessages() {
        return mMessages;
    }

    /**
     * Override method to provide a String representing the properties of a conversation object.
     * @return ... string representing the conversation
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CONVERSATION\n");
        sb.append("ID = ").append(mConversationId).append('\n');
        sb.append("Created At = ").append(mCreatedAt).append('\n');
        sb.append("ModifiedAt").append(mModifiedAt).append('\n');
        sb.append("CreatorMeldelixId = ").append(mCreatorMeldelixId).append('\n');
        sb.append("Unread = ").append(mUnreadCount).append('\n');
        return sb.toString();
    }
}
