/*
 * Animator listener that, when its animation ends, makes the stickers FTUE instruction layout and
 * arrow visible and fades each to full opacity over 400 ms.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class ChatFragment$7 extends W2AnimationUtils.SimpleAnimatorListener {
    final ChatFragment this$0;

    ChatFragment$7(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Visibility is set before each fade starts, so the alpha change is actually seen rather
        // than applied to a hidden view.
        this.this$0.stickersFtueInstructionLayout.setVisibility(0);
        this.this$0.stickersFtueInstructionLayout.animate().alpha(1.0f).setDuration(400).start();
        this.this$0.stickersFtueArrow.setVisibility(0);
        this.this$0.stickersFtueArrow.animate().alpha(1.0f).setDuration(400).start();
    }
}
