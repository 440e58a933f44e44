/*
 * Runnable wrapper that calls the fragment's showJoinError when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$19 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$19(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showJoinError();
    }
}
