/*
 * Runnable wrapper that adds or refreshes the fragment's typing panel when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$29 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$29(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.addOrRefreshTypingPanel();
    }
}
