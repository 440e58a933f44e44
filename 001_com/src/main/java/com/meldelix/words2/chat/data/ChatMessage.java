package com.meldelix.words2.chat.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Date;

/**
 * Local and server model of one chat message; the primary key comes from ModelObject and is
 * separate from the server-assigned ID.
 */
public class ChatMessage extends ModelObject
{
    /**
     * Server-assigned ID of this chat message
     */
    private long chatMessageId;

    /**
     * Chat message contents
     */
    private String message;

    /**
     * Created at date of this chat message
     */
    private Date createdAt;

    /**
     * Chat message code. Local storage treats 0 as unread and 1 as read.
     */
    private int code;

    /**
     * The ID of the user that sent this chat message
     */
    private long userId;

    /**
     * Game associated with this chat message
     */
    private long gameId;

    /**
     * Constructor.
     */
    public ChatMessage(long _chatMessageId, String _message, long _userId,
                       Date _createdAt, int _code, long _gameId)
    {
        // No primary key is given, so this form is for messages not yet stored, such as ones
        // parsed from the server.
        super();

        this.chatMessageId = _chatMessageId;
        this.message = _message;
        this.userId = _userId;
        this.createdAt = _createdAt;
        this.code = _code;
        this.gameId = _gameId;
    }

    /**
     * Constructor.
     */
    public ChatMessage(int pk, long _chatMessageId, String _message, long _userId,
                       Date _createdAt, int _code, long _gameId)
    {
        // Used when loading from the database, so the stored row key is kept.
        super(pk);

        this.chatMessageId = _chatMessageId;
        this.message = _message;
        this.userId = _userId;
        this.createdAt = _createdAt;
        this.code = _code;
        this.gameId = _gameId;
    }

    /**
     * Returns the chat id received from the server.
     */
    public long getChatMessageId()
    {
        return this.chatMessageId;
    }

    /**
     * Get the chat messagecontents
     *
     * @return Chat message contents
     */
    public String getMessage()
    {
        return this.message;
    }

    /**
     * Get the created at date for this chat message
     *
     * @return Created at date for this chat message
     */
    public Date getCreatedAt()
    {
        return this.createdAt;
    }

    /**
     * Get the chat message code
     *
     * @return the chat message code
     */
    public int getCode()
    {
        return this.code;
    }

    /**
     * Get the ID of the user who sent this chat message
     *
     * @return the ID of the user who sent this chat message
     */
    public long getUserId()
    {
        return this.userId;
    }

    /**
     * Set the chat message code
     *
     * @param _code Code to assign to chat message
     */
    public void setCode(int _code)
    {
        this.code = _code;
    }

    /**
     * Get the ID of the Game associated with this ChatMessage
     *
     * @return the ID of the Game associated with this ChatMessage
     */
    public long getGameId()
    {
        return this.gameId;
    }

    /**
     * The storage layer matches rows by this value against the chat_message_id server key column.
     */
    @Override
    public long serverId()
    {
        return chatMessageId;
    }

    /**
     * Set the ID of the Game associated with this ChatMessage
     *
     * @param gameId the ID of the Game associated with this ChatMessage
     */
    public void setGameId(long gameId)
    {
        this.gameId = gameId;
    }

    @Override
    public String toString()
    {
        StringBuilder buf = new StringBuilder();

        buf.append("CHAT MESSAGE\n");
        buf.append("PK = ").append(this.getPrimaryKey()).append("\n");
        buf.append("ID = ").append(this.chatMessageId).append("\n");
        buf.append("Created At = ").append(this.createdAt).append("\n");
        buf.append("Message = ").append(this.message).append("\n");
        buf.append("Code = ").append(this.code).append("\n");
        buf.append("User Id = ").append(this.userId).append("\n");
        buf.append("Game Id = ").append(this.gameId).append("\n");

        return buf.toString();
    }
}
