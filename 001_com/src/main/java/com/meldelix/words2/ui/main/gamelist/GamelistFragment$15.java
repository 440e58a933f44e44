/*
 * Runnable that has the captured fragment rebuild its game list, passing true.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$15 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$15(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        this.fragment.rebuildGamelist(true);
    }
}
