/*
 * Runnable wrapper that hides the stickers keyboard on the fragment when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$26 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$26(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.hideStickersKeyboard();
    }
}
