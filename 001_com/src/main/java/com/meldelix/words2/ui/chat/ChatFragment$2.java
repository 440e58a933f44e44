/*
 * Click handler that hides the stickers FTUE and counts that as a closed event in the stickers
 * FTUE tracking.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$2 implements View.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$2(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideStickersFtue();
        Words2ZTrackHelper.getInstance().countStickersFTUE("closed");
    }
}
