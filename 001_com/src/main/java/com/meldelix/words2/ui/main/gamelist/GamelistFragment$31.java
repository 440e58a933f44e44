/*
 * Runnable that loads user stats for the game store's stats user id; the tablet refresh path runs
 * it on the UI thread.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;

final class GamelistFragment$31 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$31(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        this.fragment.getUserStats(Words2Application.getInstance().getGameStore().getStatsUserId());
    }
}
