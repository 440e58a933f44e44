/*
 * Row model for the chat list, fixed once built except for the toggled game stamp flag. Every
 * public constructor passes through the private one, records whether the row comes from a Z
 * conversation or a GWF game chat, and fills fields that do not apply with null or -1. Readers can
 * branch on isUsingZConversation to know which set of ids is filled in.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

import java.util.Date;

/**
     * Data shown by a single panel of the chat list.
     */
    public class ChatFragment$ChatPanelData
    {
        private final ChatFragment$ChatPanelType chatPanelType;
        private final String chatMessage;
        private final String stickerUrl;
        private final String installLinkUrl;
        private final Date date;
        private final boolean usingZConversation;
        private final long gwfGameId;
        /**
         * Package-visible, unlike the other fields, so code in the same package can read it
         * directly as well as through getGWFMessageId.
         */
        final long gwfMessageId;
        private final String zConversationId;
        private final int zMessageId;
        private boolean showGameStamp;
        private final long zSenderZid;

        /**
         * GWF chat row: text, date, game id and message id, with no sticker, install link or Z
         * ids.
         */
        public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final String chatMessage, final Date date, final long gwfGameId, final long gwfMessageId) {
            this(chatPanelType, chatMessage, (String)null, (String)null, date, false, gwfGameId, gwfMessageId, null, -1, -1L);
        }

        /**
         * Z conversation row without an install link or sender zid; both zSenderZid and
         * gwfMessageId become -1.
         */
        public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final String chatMessage, final String stickerUrl, final Date date, final String zConversationId, final int zMessageId, final long gwfGameId) {
            this(chatPanelType, chatMessage, stickerUrl, (String)null, date, true, gwfGameId, -1L, zConversationId, zMessageId, -1L);
        }

        /**
         * Complete Z conversation row, including the install link and the sender zid.
         */
        public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final String chatMessage, final String stickerUrl, final String installLinkUrl, final Date date, final String zConversationId, final int zMessageId, final long gwfGameId, final long zSenderZid) {
            this(chatPanelType, chatMessage, stickerUrl, installLinkUrl, date, true, gwfGameId, -1L, zConversationId, zMessageId, zSenderZid);
        }

        /**
         * Date-only row, such as a DateTime separator; the text is null and every id is -1.
         */
        public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final Date date) {
            this(chatPanelType, (String)null, (String)null, (String)null, date, false, -1L, -1L, null, -1, -1L);
        }

        /**
         * Type-only row: date and text are null and every id is -1, so callers of getDate must
         * handle null.
         */
        public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType) {
            this(chatPanelType, null, (String)null, (String)null, (Date)null, false, -1L, -1L, null, -1, -1L);
        }

        /**
         * Every row starts with its game stamp hidden, whichever constructor built it.
         */
        private ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final String chatMessage, final String stickerUrl, final String installLinkUrl, final Date date, final boolean usingZConversation, final long gwfGameId, final long gwfMessageId, final String zConversationId, final int zMessageId, final long zSenderZid) {
            this.chatPanelType = chatPanelType;
            this.chatMessage = chatMessage;
            this.stickerUrl = stickerUrl;
            this.installLinkUrl = installLinkUrl;
            this.date = date;
            this.usingZConversation = usingZConversation;
            this.gwfGameId = gwfGameId;
            this.gwfMessageId = gwfMessageId;
            this.zConversationId = zConversationId;
            this.zMessageId = zMessageId;
            this.showGameStamp = false;
            this.zSenderZid = zSenderZid;
        }

        public ChatFragment$ChatPanelType getChatPanelType() {
            return this.chatPanelType;
        }

        public String getChatMessage() {
            return this.chatMessage;
        }

        public String getStickerUrl() {
            return this.stickerUrl;
        }

        public String getInstallLinkUrl() {
            return this.installLinkUrl;
        }

        public Date getDate() {
            return this.date;
        }

        public boolean isUsingZConversation() {
            return this.usingZConversation;
        }

        public long getGWFGameId() {
            return this.gwfGameId;
        }

        public long getGWFMessageId() {
            return this.gwfMessageId;
        }

        public String getZConversationId() {
            return this.zConversationId;
        }

        public int getZMessageId() {
            return this.zMessageId;
        }

        public long getZSenderZid() {
            return this.zSenderZid;
        }

        public boolean getShowGameStamp() {
            return this.showGameStamp;
        }

        /**
         * Only the switch to shown is tracked: two calls starting from hidden give shown with one
         * count, then hidden with none.
         */
        public void toggleShowGameStamp() {
            this.showGameStamp = !this.showGameStamp;
            if (this.showGameStamp) {
                Words2ZTrackHelper.getInstance().countFlowsChatContext(true);
            }
        }
    }
