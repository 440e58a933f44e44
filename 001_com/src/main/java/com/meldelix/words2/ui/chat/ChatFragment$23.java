/*
 * Key listener that turns the Enter key into a newline in the message input.
 */
package com.meldelix.words2.ui.chat;

import android.view.KeyEvent;
import android.view.View;

final class ChatFragment$23 implements View.OnKeyListener {
    final ChatFragment fragment;

    ChatFragment$23(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // Action 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER, so one newline is added per
        // press; returning true consumes the key.
        if(event.getAction() == 0 && keyCode == 66) {
            this.fragment.messageInput.append("\n");
            result = true;
        }

        return result;
    }
}
