/*
 * Animation listener that hides the warm-loading view and the pull-progress view (GONE) when the
 * animation ends.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.animation.Animation;

import com.meldelix.wwf2.free.AnimationListenerAdapter;

final class GamelistFragment$12 extends AnimationListenerAdapter {
    final GamelistFragment fragment;

    GamelistFragment$12(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void onAnimationEnd(Animation animation) {
        // Each view is null-checked on its own, so a missing one does not stop the other from
        // being hidden.
        if (this.fragment.warmLoadingView != null) {
            this.fragment.warmLoadingView.setVisibility(8);
        }
        if (this.fragment.pullProgressView != null) {
            this.fragment.pullProgressView.setVisibility(8);
        }
    }
}
