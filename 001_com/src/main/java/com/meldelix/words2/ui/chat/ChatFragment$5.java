/*
 * Runs the stickers FTUE as a chain. Each instance belongs to one step index and shows that step's
 * view when its animation starts. When the animation ends it either starts the next step on the
 * fragment or finishes and resets the tour.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

/**
 * Shows one step of the stickers FTUE and moves on to the next step
 * when its animation ends.
 */
final class ChatFragment$5 extends AnimUtils$SimpleAnimatorListener {
    final /* synthetic */ ChatFragment chatFragment;
    final /* synthetic */ int step;

    ChatFragment$5(ChatFragment chatFragment, int step) {
        this.chatFragment = chatFragment;
        this.step = step;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.chatFragment.stickerFtueViews[this.step].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // If the tour was stopped in the meantime, nothing runs, and the chain ends here.
        if (this.chatFragment.stickersFtueActive) {
            // With five FTUE views the bound is 3: steps 0 to 2 move on, and step 3 ends the tour.
            if (this.step < this.chatFragment.stickerFtueViews.length - 2) {
                ChatFragment.showStickerFtueStep(this.chatFragment, this.step + 1);
                return;
            }
            ChatFragment.onStickersFtueFinished(this.chatFragment);
            ChatFragment.resetStickersFtue(this.chatFragment);
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
        }
    }
}
