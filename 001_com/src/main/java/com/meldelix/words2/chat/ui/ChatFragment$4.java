/*
 * Click listener with the same effect as ChatFragment$3: it finishes the stickers FTUE and counts
 * it as "closed".
 */
package com.meldelix.words2.chat.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$4 implements View.OnClickListener {
    final ChatFragment this$0;

    ChatFragment$4(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.finishStickersFtue();
        Words2ZTrackHelper.getInstance().countStickersFTUE("closed");
    }
}
