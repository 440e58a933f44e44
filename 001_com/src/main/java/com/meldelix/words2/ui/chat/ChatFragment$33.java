/*
 * Runnable that calls ChatFragment.access$5500 with true; ChatFragment$35 makes the same call with
 * false.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$33 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$33(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$5500(this.fragment, true);
    }
}
