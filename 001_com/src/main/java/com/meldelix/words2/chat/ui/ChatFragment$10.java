/*
 * Runnable that opens the stickers panel: it makes the stickers container visible, records on the
 * fragment that the sticker keyboard is shown, and switches the sticker button to its "on" icon.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf2.free.R;

final class ChatFragment$10 implements Runnable {
    final ChatFragment this$0;

    ChatFragment$10(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void run() {
        this.this$0.stickersContainer.setVisibility(0);
        ChatFragment.setStickersKeyboardShown(this.this$0, true);
        this.this$0.stickerButton.setImageResource(R.drawable.icon_sticker_on);
    }
}
