/*
 * Dismiss handler for the delete confirmation dialog. When the dialog closes without a confirm
 * having set deleteDialogHandled, it turns delete mode off and counts a "cancel". The flag is then
 * cleared for the next dialog.
 */
package com.meldelix.words2.chat.ui;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$17 implements DialogInterface.OnDismissListener {
    final ChatFragment this$0;

    ChatFragment$17(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!this.this$0.deleteDialogHandled) {
            ChatFragment.setDeleteModeActive(this.this$0, false);
            Words2ZTrackHelper instance = Words2ZTrackHelper.getInstance();
            instance.countDeleteMessages("delete_confirmation", "cancel");
        }
        this.this$0.deleteDialogHandled = false;
    }
}
