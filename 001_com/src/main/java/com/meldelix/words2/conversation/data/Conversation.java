/*
 * Model of one conversation as stored in a local table: its id string, the creator's Meldelix id,
 * created and modified timestamps, unread count and muted flag. A list of messages can be attached
 * in memory, but the database storage reads and writes none of it. The uid constructor is the one
 * used when a row is loaded.
 */
package com.meldelix.words2.conversation.data;
import com.meldelix.wwf3.conversation.data.Message;

import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.List;

public class Conversation extends ModelObject
{
    private String conversationId;
    private long modifiedAt;
    private long createdAt;
    private long creatorMeldelixId;
    private int unreadCount;
    private boolean muted;
    private List<Message> messages; //Only attached when messages are loaded

    /**
     * Sets the fields through the other constructor, then the row's primary key; the six-argument
     * form leaves the key for the storage to assign on insert.
     */
    public Conversation(int uid, String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount, boolean muted)
    {
        this(conversationId, creatorMeldelixId, createdAt, modifiedAt, unreadCount, muted);
        this.setPrimaryKey(uid);
    }

    public Conversation(String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount, boolean muted)
    {
        this.conversationId = conversationId;
        this.createdAt = createdAt;
        this.creatorMeldelixId = creatorMeldelixId;
        this.modifiedAt = modifiedAt;
        this.createdAt = createdAt;
        this.unreadCount = unreadCount;
        this.muted = muted;
    }

    public String getConversationId()
    {
        return this.conversationId;
    }

    public long getCreatedAt()
    {
        return this.createdAt;
    }

    public long getModifiedAt()
    {
        return this.modifiedAt;
    }

    public long getCreatorMeldelixId()
    {
        return this.creatorMeldelixId;
    }

    public int getUnreadCount()
    {
        return this.unreadCount;
    }

    public boolean isMuted()
    {
        return this.muted;
    }

    /**
     * Keeps the list reference as given; getMessages returns null until this is called.
     */
    public void attachMessages(List<Message> messages)
    {
        this.messages = messages;
    }

    public List<Message> getMessages()
    {
        return this.messages;
    }

    @Override
    public String toString()
    {
        // Multi-line debug text of the stored fields; attached messages are not included.
        return "CONVERSATION\n" +
                "ID = " + conversationId + '\n' +
                "Created At = " + createdAt + '\n' +
                "ModifiedAt"+ modifiedAt + '\n' +
                "CreatorMeldelixId = " + creatorMeldelixId + '\n' +
                "Unread = " + unreadCount + '\n' +
                "IsMuted = " + muted + '\n';
    }

    @Override
    public long serverId()
    {
        // Always 0, matching the storage, which names no server key column.
        return 0;
    }
}
