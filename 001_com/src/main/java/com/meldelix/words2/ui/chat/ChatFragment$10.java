/*
 * Runnable that forwards a back action to the fragment's listener, but only while a listener is
 * set and the fragment is still added.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$10 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$10(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if(this.fragment.chatFragmentListener != null && this.fragment.isAdded()) {
            this.fragment.chatFragmentListener.onChatBackClicked();
        }

    }
}
