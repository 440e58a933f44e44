package com.meldelix.words2.ui.chat;

import android.view.View;

/**
 * Fades out the Z Chat banner and marks it as seen.
 */
final class ChatFragment$41 implements View.OnClickListener {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$41(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        // This only starts the fade; hiding the banner and counting the event happen in the end
        // listener.
        this.chatFragment.zChatBanner.animate().alpha(0.0f).setListener(new ChatFragment$41$1(this)).start();
        // Marked as seen right away, even before the fade ends, so the preference is written even
        // if the animation is cut short.
        this.chatFragment.userCenter.getUserPreferences().markZChatBannerSeen();
    }
}
