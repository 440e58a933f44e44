/*
 * Runnable that has the hosting Words2UXActivity highlight the captured view, then puts the
 * fragment into its waiting state.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;

import com.meldelix.words2.ui.main.Words2UXActivity;

final class GamelistFragment$33 implements Runnable {
    final GamelistFragment fragment;
    final View view;

    GamelistFragment$33(GamelistFragment gamelistFragment, View view) {
        this.fragment = gamelistFragment;
        this.view = view;
    }

    public final void run() {
        ((Words2UXActivity) this.fragment.getActivity()).highlightView(this.view);
        this.fragment.setWaiting();
    }
}
