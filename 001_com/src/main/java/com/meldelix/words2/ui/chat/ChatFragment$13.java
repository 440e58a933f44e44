/*
 * Dismiss listener for a dialog. Unless a button click already set keyboardDismissed, it calls
 * access$7500 with false and counts a delete_button dismiss. It then always clears the flag.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$13 implements DialogInterface.OnDismissListener {
    final ChatFragment fragment;

    ChatFragment$13(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if(!this.fragment.keyboardDismissed) {
            ChatFragment.access$7500(this.fragment, false);
            Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "dismiss");
        }

        this.fragment.keyboardDismissed = false;
    }
}
