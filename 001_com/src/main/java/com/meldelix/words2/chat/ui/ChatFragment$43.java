/*
 * Click listener that closes the conversation chat banner. It starts a fade to transparent and
 * records in user preferences that the banner was seen. When the fade ends, the nested listener
 * sets the banner to GONE and counts the "zconvo_chat" banner as "closed".
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.animations.W2AnimationUtils;

final class ChatFragment$43 implements View.OnClickListener {
    final ChatFragment this$0;

    // Hides the conversation chat banner once its fade-out has finished.
    final class BannerHideListener extends W2AnimationUtils.SimpleAnimatorListener {
        final ChatFragment$43 clickListener;

        BannerHideListener(ChatFragment$43 chatFragment$43) {
            this.clickListener = chatFragment$43;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            this.clickListener.this$0.zChatBanner.setVisibility(8);
            Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "closed");
        }
    }

    ChatFragment$43(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.zChatBanner.animate().alpha(0.0f).setListener(new BannerHideListener(this)).start();
        // The seen flag is written when the tap happens, not in the animation's end callback, so
        // saving it does not depend on the fade finishing.
        this.this$0.userCenter.getUserPreferences().markZChatBannerSeen();
    }
}
