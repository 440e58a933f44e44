/*
 * Click listener that finishes the stickers FTUE on its fragment and counts the FTUE as "closed".
 */
package com.meldelix.words2.chat.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$3 implements View.OnClickListener {
    final ChatFragment this$0;

    ChatFragment$3(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.finishStickersFtue();
        Words2ZTrackHelper.getInstance().countStickersFTUE("closed");
    }
}
