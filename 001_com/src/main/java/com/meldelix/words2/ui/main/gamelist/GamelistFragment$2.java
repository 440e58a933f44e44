/*
 * Runnable that has the captured fragment fetch its turn labels, passing false.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$2 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$2(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        this.fragment.fetchTurnLabels(false);
    }
}
