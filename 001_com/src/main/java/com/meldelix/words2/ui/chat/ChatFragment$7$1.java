package com.meldelix.words2.ui.chat;

/**
 * Applies the blocked state to the ChatFragment.
 */
final class ChatFragment$7$1 implements Runnable {
    final /* synthetic */ ChatFragment$7 callback;

    ChatFragment$7$1(ChatFragment$7 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Posted to the UI thread because the block callback may come from another thread, and
        // applying the state touches views.
        ChatFragment.applyBlockedState(this.callback.chatFragment, true);
    }
}
