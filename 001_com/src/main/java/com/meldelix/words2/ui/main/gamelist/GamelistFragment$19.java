/*
 * Runnable that opens the fragment's friends dialog with false, so it can be run later.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$19 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$19(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        this.fragment.showFriendsDialog(false);
    }
}
