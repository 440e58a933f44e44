/*
 * Confirm handler that deletes one chat message. It marks the message deleted in the store for its
 * chat kind, animates its date and message views out, and counts the confirmation as
 * "delete_confirmation" / "okay".
 */
package com.meldelix.words2.chat.ui;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$16 implements DialogInterface.OnClickListener {
    final ChatFragment this$0;
    final ChatPanelData val$chatPanelData;
    final View val$dateTimeView;
    final boolean val$isYourChat;
    final View val$messageView;

    ChatFragment$16(ChatFragment chatFragment, ChatPanelData chatPanelData, View view, View view2, boolean z) {
        this.this$0 = chatFragment;
        this.val$chatPanelData = chatPanelData;
        this.val$dateTimeView = view;
        this.val$messageView = view2;
        this.val$isYourChat = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // This is set before anything else so that a dismiss listener reading it, such as
        // ChatFragment$17, neither counts a cancel nor turns delete mode off for this confirmed
        // deletion.
        this.this$0.deleteDialogHandled = true;
        // Z conversations are keyed by conversation id and message id, and they also flag the
        // conversation as changed. Other chats go to the chat center, keyed by game id and message
        // id.
        if (this.val$chatPanelData.isUsingZConversation()) {
            this.this$0.conversationCenter.markChatMessageDeleted(this.val$chatPanelData.getZConversationId(), this.val$chatPanelData.getZMessageId());
            ChatFragment.setConversationChanged(this.this$0, true);
        } else {
            this.this$0.chatCenter.markChatMessageDeleted(this.val$chatPanelData.getGWFGameId(), this.val$chatPanelData.getGWFMessageId());
        }
        // Each view is animated only if it was captured. A null date view, for example, goes
        // straight to the message view's animation.
        if (this.val$dateTimeView != null) {
            ChatFragment.animateDateTimeViewOut(this.this$0, this.val$dateTimeView, false);
        }
        if (this.val$messageView != null) {
            // The message view is passed true as the last argument, while the date view above is
            // passed false.
            ChatFragment.animateMessageViewOut(this.this$0, this.val$messageView, this.val$isYourChat, true);
        }
        Words2ZTrackHelper instance = Words2ZTrackHelper.getInstance();
        instance.countDeleteMessages("delete_confirmation", "okay");
    }
}
