/*
 * Final step of dismissing the Z Chat banner: the click listener ChatFragment$41 fades the banner
 * to alpha 0 with this listener attached, and when the fade ends this hides the banner and reports
 * it closed.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

/**
 * Fade out listener for the Z Chat banner dismissed by the user
 */
final class ChatFragment$41$1 extends AnimUtils$SimpleAnimatorListener {
    final /* synthetic */ ChatFragment$41 clickListener;

    ChatFragment$41$1(ChatFragment$41 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // GONE, unlike the alpha 0 left by the fade, also frees the banner's layout space.
        this.clickListener.chatFragment.zChatBanner.setVisibility(View.GONE);
        Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "closed");
    }
}
