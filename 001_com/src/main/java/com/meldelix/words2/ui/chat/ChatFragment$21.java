/*
 * Runnable wrapper that removes the fragment's typing panel when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$21 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$21(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removeTypingPanel();
    }
}
