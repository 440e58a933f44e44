/*
 * Fetches subscribed chat conversations, then posts the fragment's refreshRunnable to
 * refreshHandler after the configured chat refresh interval.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AppConfig;

final class GamelistFragment$29 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$29(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        Words2Application.getInstance().getChatManager().fetchSubscribedConversations();
        // Nothing is rescheduled while refreshHandler is null.
        if (this.fragment.refreshHandler != null) {
            this.fragment.refreshHandler.postDelayed(this.fragment.refreshRunnable, AppConfig.getChatRefreshInterval());
        }
    }
}
