/*
 * Animator listener that runs when a row animation ends. It calls access$7500, shifts the view
 * horizontally by its own width, restores full alpha, and rebuilds and refreshes the list when
 * refresh is set.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

final class ChatFragment$17 extends AnimUtils$SimpleAnimatorListener {
    final ChatFragment fragment;
    final View view;
    final boolean slideLeft;
    final boolean refresh;

    ChatFragment$17(ChatFragment fragment, View view, boolean slideLeft, boolean refresh) {
        this.fragment = fragment;
        this.view = view;
        this.slideLeft = slideLeft;
        this.refresh = refresh;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChatFragment.access$7500(this.fragment, false);
        // Example: for a 400-pixel-wide view, slideLeft true gives deltaX -400 and false gives
        // +400. The zero-duration animation applies this at once, and the null listener keeps this
        // callback from firing again.
        int deltaX = this.slideLeft?-this.view.getWidth():this.view.getWidth();
        this.view.animate().setDuration(0L).translationXBy((float)deltaX).alpha(1.0F).setListener(null).start();
        if(this.refresh) {
            this.fragment.buildList();
            this.fragment.refreshUI(true);
        }

    }
}
