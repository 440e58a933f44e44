/*
 * Focus listener that hides the stickers keyboard on any focus change of its view, whether focus
 * is gained or lost, except while stickersFtueActive is set.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

final class ChatFragment$34 implements View.OnFocusChangeListener {
    final ChatFragment fragment;

    ChatFragment$34(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if(!this.fragment.stickersFtueActive) {
            this.fragment.hideStickersKeyboard();
        }

    }
}
