/*
 * End of the GWF chat banner fade: the banner is set to GONE and a "closed" event is counted under
 * "gwf_chat".
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.AnimUtils$SimpleAnimatorListener;

/**
 * Fade out listener for the GWF chat banner dismissed by the user
 */
final class ChatFragment$42 extends AnimUtils$SimpleAnimatorListener {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$42(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Alpha 0 alone would keep the banner's layout space; GONE removes it.
        this.chatFragment.chatBanner.setVisibility(View.GONE);
        Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "closed");
    }
}
