/*
 * Animator listener that, when the game chat banner's animation ends, sets the banner to GONE (8)
 * so it takes no layout space, and counts the "gwf_chat" banner as "closed".
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.animations.W2AnimationUtils;

final class ChatFragment$2 extends W2AnimationUtils.SimpleAnimatorListener {
    final ChatFragment this$0;

    ChatFragment$2(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.this$0.gwfBanner.setVisibility(8);
        Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "closed");
    }
}
