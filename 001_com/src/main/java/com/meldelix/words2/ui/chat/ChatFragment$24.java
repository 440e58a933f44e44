/*
 * Runnable that switches the chat adapter into Z conversation mode and refreshes it. It is skipped
 * when the fragment is detached or the adapter is still null.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$24 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$24(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if(this.fragment.isAdded() && this.fragment.chatAdapter != null) {
            this.fragment.chatAdapter.setIsUsingZConversation(true);
            this.fragment.chatAdapter.notifyDataSetChanged();
        }

    }
}
