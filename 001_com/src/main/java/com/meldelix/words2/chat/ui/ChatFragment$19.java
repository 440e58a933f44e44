/*
 * Animator listener that ends a fade-only removal of a chat view. It instantly sets the view back
 * to full opacity and clears its listener, then, when refresh is true, rebuilds the list and
 * redraws the UI.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class ChatFragment$19 extends W2AnimationUtils.SimpleAnimatorListener {
    final ChatFragment this$0;
    final boolean val$refresh;
    final View val$view;

    ChatFragment$19(ChatFragment chatFragment, View view, boolean z) {
        this.this$0 = chatFragment;
        this.val$view = view;
        this.val$refresh = z;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.val$view.animate().setDuration(0).alpha(1.0f).setListener(null).start();
        if (this.val$refresh) {
            // The list is rebuilt before refreshUI, so the refresh draws the rebuilt data.
            this.this$0.buildList();
            this.this$0.refreshUI(true);
        }
    }
}
