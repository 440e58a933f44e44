/*
 * Runnable that calls ChatFragment.access$8300 and then access$7700 with false on the fragment, in
 * that order.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$31 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$31(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$8300(this.fragment);
        ChatFragment.access$7700(this.fragment, false);
    }
}
