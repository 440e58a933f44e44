/*
 * Holds the data for one row of the chat list. Five public constructors feed one private
 * all-argument constructor, which fills unused fields with null or -1. usingZConversation is true
 * only for the two constructors that take a Z conversation id. Every field is final except the
 * game-stamp flag, which starts false and changes only through toggleShowGameStamp.
 */
package com.meldelix.words2.chat.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import java.util.Date;

public class ChatPanelData {
    private final ChatPanelType mChatPanelType;
    private final String mChatMessage;
    private final String mStickerUrl;
    private final String mInstallLinkUrl;
    private final Date mDate;
    private final boolean mUsingZConversation;
    /**
     * The id fields use -1 when they don't apply to this kind of row, and the conversation id uses
     * null in that case.
     */
    private final long mGWFGameId;
    private final long mGWFMessageId;
    private final String mZConversationId;
    private final int mZMessageId;
    /**
     * The only mutable field, so a row's stamp state can change after it is built.
     */
    private boolean mShowGameStamp;
    private final long mZSenderZid;

    /**
     * Message tied to a game id and message id. The Z id fields are -1 or null, and there is no
     * sticker or install link.
     */
    public ChatPanelData(@NonNull ChatPanelType chatPanelType, @NonNull String chatMessage, @NonNull Date date, long gameId, long messageId) {
        this(chatPanelType, chatMessage, null, null, date, false, gameId, messageId, null, -1, -1);
    }

    /**
     * Z-conversation message with an optional sticker. The message id and sender zid are set to
     * -1; the game id is kept.
     */
    public ChatPanelData(@NonNull ChatPanelType chatPanelType, @NonNull String chatMessage, @Nullable String stickerUrl, @NonNull Date date, @NonNull String zConversationId, int zMessageId, long gameId) {
        this(chatPanelType, chatMessage, stickerUrl, null, date, true, gameId, -1, zConversationId, zMessageId, -1);
    }

    /**
     * Same as the constructor above, but also carries an install link and the sender zid.
     */
    public ChatPanelData(@NonNull ChatPanelType chatPanelType, @NonNull String chatMessage, @Nullable String stickerUrl, @Nullable String installLinkUrl, @NonNull Date date, @NonNull String zConversationId, int zMessageId, long gameId, long senderZid) {
        this(chatPanelType, chatMessage, stickerUrl, installLinkUrl, date, true, gameId, -1, zConversationId, zMessageId, senderZid);
    }

    /**
     * Row with only a type and a date. Its text, URLs and conversation id are null, and its ids
     * are -1.
     */
    public ChatPanelData(@NonNull ChatPanelType chatPanelType, @NonNull Date date) {
        this(chatPanelType, null, null, null, date, false, -1, -1, null, -1, -1);
    }

    /**
     * Type-only row; here getDate also returns null.
     */
    public ChatPanelData(@NonNull ChatPanelType chatPanelType) {
        this(chatPanelType, null, null, null, null, false, -1, -1, null, -1, -1);
    }

    private ChatPanelData(@NonNull ChatPanelType chatPanelType, @Nullable String chatMessage, @Nullable String stickerUrl,
                          @Nullable String installLinkUrl, @Nullable Date date, boolean usingZConversation, long gameId, long messageId,
                          @Nullable String conversationId, int zMessageId, long senderZid) {
        mChatPanelType = chatPanelType;
        mChatMessage = chatMessage;
        mStickerUrl = stickerUrl;
        mInstallLinkUrl = installLinkUrl;
        mDate = date;
        mUsingZConversation = usingZConversation;
        mGWFGameId = gameId;
        mGWFMessageId = messageId;
        mZConversationId = conversationId;
        mZMessageId = zMessageId;
        mShowGameStamp = false;
        mZSenderZid = senderZid;
    }

    @NonNull
    public ChatPanelType getChatPanelType() {
        return mChatPanelType;
    }

    @Nullable
    public String getChatMessage() {
        return mChatMessage;
    }

    @Nullable
    public String getStickerUrl() {
        return mStickerUrl;
    }

    @Nullable
    public String getInstallLinkUrl() {
        return mInstallLinkUrl;
    }

    @Nullable
    public Date getDate() {
        return mDate;
    }

    public boolean isUsingZConversation() {
        return mUsingZConversation;
    }

    public long getGWFGameId(){
        return mGWFGameId;
    }

    public long getGWFMessageId(){
        return mGWFMessageId;
    }

    @Nullable
    public String getZConversationId() {
        return mZConversationId;
    }

    public int getZMessageId() {
        return mZMessageId;
    }

    public long getZSenderZid() {
        return mZSenderZid;
    }

    public boolean getShowGameStamp() {
        return mShowGameStamp;
    }

    /**
     * Flips the flag and counts a tracking event only on the off-to-on flip. Toggling on, off, on
     * counts two events, and toggling off counts none.
     */
    public void toggleShowGameStamp() {
        mShowGameStamp = !mShowGameStamp;

        if (mShowGameStamp) {
            Words2ZTrackHelper.getInstance().countFlowsChatContext(true);
        }
    }
}
