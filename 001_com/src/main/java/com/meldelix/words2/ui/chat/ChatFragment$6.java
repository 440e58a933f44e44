/*
 * Listener that reveals the stickers FTUE instructions once an earlier animation ends. The
 * instruction layout and its arrow are made visible, then both fade to full opacity over 400 ms at
 * the same time.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

/**
 * Fades in the FTUE instruction layout and arrow when the animation finishes.
 */
final class ChatFragment$6 extends AnimUtils$SimpleAnimatorListener {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$6(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Visibility is set before each fade because a view that is not VISIBLE never draws the
        // fade; alpha rises from whatever value the view currently holds.
        this.chatFragment.stickersFtueInstructionLayout.setVisibility(View.VISIBLE);
        this.chatFragment.stickersFtueInstructionLayout.animate()
                                            .alpha(1.0f)
                                            .setDuration(400)
                                            .start();
        this.chatFragment.stickersFtueInstructionArrow.setVisibility(View.VISIBLE);
        this.chatFragment.stickersFtueInstructionArrow.animate()
                                           .alpha(1.0f)
                                           .setDuration(400)
                                           .start();
    }
}
