/*
 * Runnable that has the captured fragment refresh its game lists on whichever thread runs it.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$10 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$10(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        this.fragment.refreshGameLists();
    }
}
