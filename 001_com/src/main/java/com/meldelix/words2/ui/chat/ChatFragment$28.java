/*
 * Runnable that holds a failure title and message and passes both to the fragment's
 * onChatMessageSentFail when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$28 implements Runnable {
    final ChatFragment fragment;
    final String title;
    final String message;

    ChatFragment$28(ChatFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.onChatMessageSentFail(this.title, this.message);
    }
}
