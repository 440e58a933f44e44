/*
 * Click listener that forwards header taps to the fragment's listener through onHeaderClicked.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;

final class GamelistFragment$32 implements View.OnClickListener {
    final GamelistFragment fragment;

    GamelistFragment$32(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void onClick(View view) {
        this.fragment.listener.onHeaderClicked();
    }
}
