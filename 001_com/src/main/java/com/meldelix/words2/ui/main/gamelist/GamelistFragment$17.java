/*
 * Runnable that calls GamelistFragment.access$9700 and clears notifications for the fragment's
 * context. When isLoadingWarm is set, it also calls access$10600 with false.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.NotificationHelper;

final class GamelistFragment$17 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$17(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        GamelistFragment.access$9700(this.fragment);
        NotificationHelper.clearNotifications(this.fragment.getContext());
        if (this.fragment.isLoadingWarm) {
            GamelistFragment.access$10600(this.fragment, false);
        }
    }
}
