/*
 * Runnable that replaces the fragment's panels with the captured messages, switches the adapter
 * out of Z conversation mode and notifies it. Nothing happens if the fragment is no longer added.
 */
package com.meldelix.words2.ui.chat;

import java.util.ArrayList;

final class ChatFragment$22 implements Runnable {
    final ChatFragment fragment;
    final ArrayList messages;

    ChatFragment$22(ChatFragment fragment, ArrayList messages) {
        this.fragment = fragment;
        this.messages = messages;
    }

    @Override
    public final void run() {
        if(this.fragment.isAdded()) {
            // Clearing before addAll makes this a full replacement of the panel list rather than
            // an append.
            this.fragment.panels.clear();
            this.fragment.panels.addAll(this.messages);
            this.fragment.chatAdapter.setIsUsingZConversation(false);
            this.fragment.chatAdapter.notifyDataSetChanged();
        }

    }
}
