/*
 * Confirm handler for deleting a chat message. It marks the message deleted in either the
 * conversation center or the chat center, depending on the panel data. It then updates the anchor
 * and content views and counts an okay confirmation.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$15 implements DialogInterface.OnClickListener {
    final ChatFragment fragment;
    final ChatFragment$ChatPanelData panelData;
    final View anchorView;
    final View contentView;
    final boolean animate;

    ChatFragment$15(ChatFragment fragment, ChatFragment$ChatPanelData panelData, View anchorView, View contentView, boolean animate) {
        this.fragment = fragment;
        this.panelData = panelData;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.animate = animate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set first because ChatFragment$16 skips its cancel path and cancel count while this flag
        // is true.
        this.fragment.keyboardDismissed = true;
        // Z conversations are keyed by conversation id and message id and also trigger access$6800
        // with true. Otherwise the message is keyed by game id and gwfMessageId.
        if(this.panelData.isUsingZConversation()) {
            this.fragment.conversationCenter.markChatMessageDeleted(this.panelData.getZConversationId(), this.panelData.getZMessageId());
            ChatFragment.access$6800(this.fragment, true);
        } else {
            this.fragment.chatCenter.markChatMessageDeleted(this.panelData.getGWFGameId(), this.panelData.gwfMessageId);
        }

        // Either view may be null, so each update runs only when its view was captured.
        if(this.anchorView != null) {
            ChatFragment.access$5300(this.fragment, this.anchorView, false);
        }

        if(this.contentView != null) {
            ChatFragment.access$5400(this.fragment, this.contentView, this.animate, true);
        }

        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "okay");
    }
}
