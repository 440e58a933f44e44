/*
 * Animator listener for a fade. When the animation ends, it snaps the view back to full alpha with
 * a zero-duration animation and no listener. If refresh is set, it then rebuilds the list and
 * calls refreshUI(true).
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

final class ChatFragment$18 extends AnimUtils$SimpleAnimatorListener {
    final ChatFragment fragment;
    final View view;
    final boolean refresh;

    ChatFragment$18(ChatFragment fragment, View view, boolean refresh) {
        this.fragment = fragment;
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.animate().setDuration(0L).alpha(1.0F).setListener(null).start();
        if(this.refresh) {
            this.fragment.buildList();
            this.fragment.refreshUI(true);
        }

    }
}
