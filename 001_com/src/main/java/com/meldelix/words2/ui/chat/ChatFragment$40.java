/*
 * Item click listener for the sticker grid: the clicked position is turned into a sticker name by
 * the stickers manager, that sticker is sent, and updateStickersKeyboard is then called with true.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends the tapped sticker unless a message is already being sent.
 */
final class ChatFragment$40 implements AdapterView.OnItemClickListener {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$40(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks while sendingMessage is true are dropped, not queued, and they leave the keyboard
        // untouched.
        if (!this.chatFragment.sendingMessage) {
            this.chatFragment.sendSticker(this.chatFragment.stickersManager.getStickerNameFromPosition(position));
            ChatFragment.updateStickersKeyboard(this.chatFragment, true);
        }
    }
}
