/*
 * Click handler with the same body as ChatFragment$2: it hides the stickers FTUE and counts a
 * closed event for it.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$3 implements View.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$3(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideStickersFtue();
        Words2ZTrackHelper.getInstance().countStickersFTUE("closed");
    }
}
