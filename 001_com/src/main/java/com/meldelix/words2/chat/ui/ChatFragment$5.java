/*
 * Animator listener that makes the stickers FTUE close control visible as soon as its animation
 * starts, so the control is on screen for the whole animation.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class ChatFragment$5 extends W2AnimationUtils.SimpleAnimatorListener {
    final ChatFragment this$0;

    ChatFragment$5(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.this$0.stickersFtueClose.setVisibility(0);
    }
}
