/*
 * Animator listener that ends a sliding removal of a chat view. At the end it turns delete mode
 * off, instantly shifts the view by its width and restores full opacity, and, if refresh was
 * requested, rebuilds the list and redraws the UI.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class ChatFragment$18 extends W2AnimationUtils.SimpleAnimatorListener {
    final ChatFragment this$0;
    final boolean val$refresh;
    final boolean val$slideLeft;
    final View val$view;

    ChatFragment$18(ChatFragment chatFragment, View view, boolean z, boolean z2) {
        this.this$0 = chatFragment;
        this.val$view = view;
        this.val$slideLeft = z;
        this.val$refresh = z2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChatFragment.setDeleteModeActive(this.this$0, false);
        // The shift uses zero duration and goes by the view's width: for a view 300 px wide it is
        // -300 when slideLeft is true and +300 otherwise. Clearing the listener keeps this instant
        // animation from calling this callback again.
        this.val$view.animate().setDuration(0).translationXBy(this.val$slideLeft ? -this.val$view.getWidth() : this.val$view.getWidth()).alpha(1.0f).setListener(null).start();
        if (this.val$refresh) {
            this.this$0.buildList();
            this.this$0.refreshUI(true);
        }
    }
}
