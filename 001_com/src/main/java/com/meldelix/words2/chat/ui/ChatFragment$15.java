/*
 * Click handler for a dialog button that only turns the fragment's delete mode off. It counts
 * nothing and leaves deleteDialogHandled untouched.
 */
package com.meldelix.words2.chat.ui;

import android.content.DialogInterface;

final class ChatFragment$15 implements DialogInterface.OnClickListener {
    final ChatFragment this$0;

    ChatFragment$15(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment.setDeleteModeActive(this.this$0, false);
    }
}
