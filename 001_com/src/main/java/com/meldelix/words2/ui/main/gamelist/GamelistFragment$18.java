/*
 * Runnable whose only work is calling GamelistFragment.access$10300 on the captured fragment.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$18 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$18(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        GamelistFragment.access$10300(this.fragment);
    }
}
