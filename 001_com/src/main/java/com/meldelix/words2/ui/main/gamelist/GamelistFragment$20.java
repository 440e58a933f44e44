/*
 * Runnable that updates the fragment's offline state from the current offline mode. On tablets it
 * also fetches turn labels with deleteCount and, while attached, queues a stats load on the UI
 * thread.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;

final class GamelistFragment$20 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$20(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        this.fragment.updateOfflineState(GamelistFragment.isOfflineMode());
        if (Words2Application.getInstance().isTablet) {
            this.fragment.fetchTurnLabels(this.fragment.deleteCount);
            if (Words2Application.getInstance().isTablet && this.fragment.isAdded()) {
                this.fragment.getActivity().runOnUiThread(new GamelistFragment$31(this.fragment));
            }
        }
    }
}
