/*
 * Runnable that calls ChatFragment.access$8400 and then access$7900 with false on the fragment, in
 * that order.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$32 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$32(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$8400(this.fragment);
        ChatFragment.access$7900(this.fragment, false);
    }
}
