/*
 * Dismiss listener for the delete confirmation. When no confirm click set keyboardDismissed, the
 * dismissal counts as a cancel and calls access$7500 with false. The flag is cleared afterwards
 * either way.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$16 implements DialogInterface.OnDismissListener {
    final ChatFragment fragment;

    ChatFragment$16(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if(!this.fragment.keyboardDismissed) {
            ChatFragment.access$7500(this.fragment, false);
            Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "cancel");
        }

        this.fragment.keyboardDismissed = false;
    }
}
