/*
 * Click handler for the delete option of a chat message. It opens the delete confirmation dialog
 * for the message view and date view it captured, marks the dialog as handled and counts the click
 * as "delete_button" / "click".
 */
package com.meldelix.words2.chat.ui;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$13 implements DialogInterface.OnClickListener {
    final ChatFragment this$0;
    final ChatPanelData val$chatPanelData;
    final View val$dateTimeView;
    final boolean val$isYourChat;
    final View val$messageView;

    ChatFragment$13(ChatFragment chatFragment, View view, View view2, ChatPanelData chatPanelData, boolean z) {
        this.this$0 = chatFragment;
        this.val$dateTimeView = view;
        this.val$messageView = view2;
        this.val$chatPanelData = chatPanelData;
        this.val$isYourChat = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment.showDeleteConfirmationDialog(this.this$0, this.val$dateTimeView, this.val$messageView, this.val$chatPanelData, this.val$isYourChat);
        // The dismiss listeners in ChatFragment$14 and ChatFragment$17 read this flag. When it is
        // true they keep delete mode on and count no dismissal, so this click is not also recorded
        // as a dismiss.
        this.this$0.deleteDialogHandled = true;
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "click");
    }
}
