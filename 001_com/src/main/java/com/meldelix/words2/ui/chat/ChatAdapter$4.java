/*
 * Long-click handler on a local sticker image, set when message deletion is enabled. It closes any
 * game stamp opened by a click, then reports the row view and position to the listener.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

final class ChatAdapter$4 implements View.OnLongClickListener {
    final ChatAdapter adapter;

    final View panelView;

    final int position;

    ChatAdapter$4(ChatAdapter adapter, View panelView, int position) {
        this.adapter = adapter;
        this.panelView = panelView;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (adapter.listener != null) {
            ChatAdapter.clearSelectedGameStamp(adapter);
            adapter.listener.onChatMessageLongClicked(panelView, position);
        }
        // Returning true consumes the press even when no listener is set, so no click follows it.
        return true;
    }
}
