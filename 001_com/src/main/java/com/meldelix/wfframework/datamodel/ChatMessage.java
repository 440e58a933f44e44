package com.meldelix.wfframework.datamodel;

import java.util.Date;

/**
 *  This represents a chat message model class that is used to
 *  hold information of a single chat message.
 */
public class ChatMessage extends ModelObject {
    /**
     * Values held in mCode to mark a message unread or read.
     */
    public static final int UNREAD = 0;
    public static final int READ = 1;

    private long mChatMessageId;
    private String mMessage;
    private Date mCreatedAt;
    private int mCode;
    private long mUserId;
    private long mGameId;

    /**
     * Default constructor for the chat message object
     *
     * @param chatMessageId Server id for the chat message
     * @param message This is the message to display
     * @param userId This is the meldelix id of the user that created the message
     * @param createdAt Date timestamp when the message was created
     * @param code Indicates if the message is read/unread
     * @param gameId This is the game id that is being used within the chat message
     */
    public ChatMessage(long chatMessageId,
                        String message,
                        long userId,
                        Date createdAt,
                        int code,
                        long gameId) {
        mChatMessageId = chatMessageId;
        mMessage = message;
        mUserId = userId;
        mCreatedAt = createdAt;
        mCode = code;
        mGameId = gameId;
    }

    /**
     * Optional Constructor for the chat message object
     * Typically used for when a primary key is known
     *
     * @param primaryKey This is database primary key
     * @param chatMessageId Server id for the chat message
     * @param message This is the message
     * @param userId This is the meldelix id of the user that created the message
     * @param createdAt Date timestamp when the message was created
     * @param code Indicates if the message is read/unread
     * @param gameId This is the game id that is being used within the chat message
     */
    public ChatMessage(int primaryKey,
                       long chatMessageId,
                       String message,
                       long userId,
                       Date createdAt,
                       int code,
                       long gameId) {
        // Sets the database key through ModelObject, which refuses to replace a different non-zero
        // key later.
        super(primaryKey);
        mChatMessageId = chatMessageId;
        mMessage = message;
        mUserId = userId;
        mCreatedAt = createdAt;
        mCode = code;
        mGameId = gameId;
    }

    /**
     * This will get the chat message server id
     * @return .. Chat Message Server Id
     */
    public long getChatMessageId() {
        return mChatMessageId;
    }

    /**
     * This will get the chat message
     * @return .. Chat Message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * This will get the date timestamp of when the message was created.
     *
     * @return .. Date Timestamp
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * This will get the code indicating the read status of the chat message
     * @return .. Read/Unread Code of Chat Message
     */
    public int getCode() {
        return mCode;
    }

    /**
     * This will get the id of the user associated to the chat message
     * @return .. User Meldelix Id
     */
    public long getUserId() {
        return mUserId;
    }

    /**
     * This will set the code indicating the read status of the chat message
     * @param code This is the code to indicate if the message is read or unread
     */
    public void setCode(int code) {
        mCode = code;
    }

    /**
     * This will get the game Id associated to the chat message
     * @return .. Game Id of chat message
     */
    public long getGameId() {
        return mGameId;
    }

    /**
     * Override method for getting the chat message's id
     * as a server id
     * @return .. Chat Message Id
     */
    @Override
    public long getServerId() {
        // The chat message's server id doubles as the ModelObject server id.
        return mChatMessageId;
    }

    /**
     * This will set the chat message's game id
     * @param gameId This is the game id associated to the chat message
     */
    public void setGameId(long gameId) {
        this.mGameId = gameId;
    }

    /**
     * Override method to provide a String representing the properties of a chat message object
     * @return ... string representing the chat message.
     */
    @Override
    public String toString() {
        // Multi-line debug text; the message body is included as is.
        StringBuilder sb = new StringBuilder();
        sb.append("CHAT MESSAGE\n");
        sb.append("PK = ").append(getPrimaryKey()).append('\n');
        sb.append("ID = ").append(mChatMessageId).append('\n');
        sb.append("Created At = ").append(mCreatedAt).append('\n');
        sb.append("Message = ").append(mMessage).append('\n');
        sb.append("Code = ").append(mCode).append('\n');
        sb.append("User Id = ").append(mUserId).append('\n');
        sb.append("Game Id = ").append(mGameId).append('\n');
        return sb.toString();
    }
}
