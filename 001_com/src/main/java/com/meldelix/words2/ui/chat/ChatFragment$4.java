/*
 * Animator listener bound to one chat fragment; only onAnimationStart is overridden, so the other
 * animator callbacks keep the behaviour inherited from AnimUtils$SimpleAnimatorListener.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

/**
 * Shows the stickers FTUE close button when the animation starts.
 */
final class ChatFragment$4 extends AnimUtils$SimpleAnimatorListener {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$4(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.chatFragment.stickersFtueCloseButton.setVisibility(View.VISIBLE);
    }
}
