/*
 * Runnable wrapper that hides the stickers FTUE on the fragment when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$25 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$25(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.hideStickersFtue();
    }
}
