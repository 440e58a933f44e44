/*
 * Runnable that calls ChatFragment.access$5500 with false, the counterpart of ChatFragment$33.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$35 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$35(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$5500(this.fragment, false);
    }
}
