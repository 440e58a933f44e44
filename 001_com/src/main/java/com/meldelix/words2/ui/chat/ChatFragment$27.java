/*
 * Runnable that carries a success flag and passes it to the fragment's onChatMessageSentSuccess
 * when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$27 implements Runnable {
    final ChatFragment fragment;
    final boolean success;

    ChatFragment$27(ChatFragment fragment, boolean success) {
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public final void run() {
        this.fragment.onChatMessageSentSuccess(this.success);
    }
}
