/*
 * Text watcher on the message input. It enables the send button only when there is text and drives
 * typing notifications: it calls access$6900 for any non-empty text and sendTypingStopped when the
 * field is emptied.
 */
package com.meldelix.words2.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;

final class ChatFragment$38 implements TextWatcher {
    final ChatFragment fragment;

    ChatFragment$38(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.fragment.sendButton.setEnabled(s.length() > 0);
        // Length is never negative, so the else branch runs exactly when the text was cleared;
        // every edit that leaves text calls access$6900 again.
        if(s.length() > 0) {
            ChatFragment.access$6900(this.fragment);
        } else if(s.length() == 0) {
            this.fragment.sendTypingStopped();
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
