/*
 * Runnable wrapper that removes the typing panel, with the same body as ChatFragment$21.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$30 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$30(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removeTypingPanel();
    }
}
