/*
 * Click listener that toggles the sticker keyboard: a tap while the keyboard is showing hides it,
 * and any other tap counts the click and shows it.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$41 implements View.OnClickListener {
    final ChatFragment this$0;

    ChatFragment$41(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.this$0.stickersKeyboardShowing) {
            this.this$0.hideStickersKeyboard();
            return;
        }
        // Only opening taps are counted, because the hide path returns before this line.
        Words2ZTrackHelper.getInstance().countStickersKeyboardClicked();
        ChatFragment.showStickersKeyboard(this.this$0);
    }
}
