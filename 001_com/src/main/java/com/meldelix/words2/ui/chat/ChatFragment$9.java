/*
 * Runnable that opens the stickers keyboard: it makes the keyboard visible, records the sticker
 * button state as on, and then sets the button's icon to icon_sticker_on.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * Shows the stickers keyboard and switches the sticker button on.
 */
final class ChatFragment$9 implements Runnable {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$9(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void run() {
        this.chatFragment.stickersKeyboard.setVisibility(View.VISIBLE);
        ChatFragment.updateStickerButtonState(this.chatFragment, true);
        this.chatFragment.stickerButton.setImageResource(R.drawable.icon_sticker_on);
    }
}
