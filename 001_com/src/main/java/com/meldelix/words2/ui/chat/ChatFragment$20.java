/*
 * Polling runnable. It fetches the latest messages and then reposts pollRunnable after the
 * configured polling interval, so polling repeats for as long as pollHandler is non-null.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.config.domain.Words2Config;

final class ChatFragment$20 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$20(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fetchLatestMessages();
        if(this.fragment.pollHandler != null) {
            this.fragment.pollHandler.postDelayed(this.fragment.pollRunnable, Words2Config.getConversationMessagePollingInterval());
        }

    }
}
