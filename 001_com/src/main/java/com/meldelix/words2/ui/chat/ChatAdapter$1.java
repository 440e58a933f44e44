/*
 * Long-click handler for the image of an Xpromo row. It closes any game stamp opened by a click,
 * then reports the row view and position to the adapter's listener.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

public final class ChatAdapter$1 implements View.OnLongClickListener {
    final ChatAdapter adapter;

    final View panelView;

    final int position;

    ChatAdapter$1(ChatAdapter adapter, View panelView, int position) {
        this.adapter = adapter;
        this.panelView = panelView;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (adapter.listener != null) {
            // The open stamp is closed before the listener is told, so the list redraws without
            // it.
            ChatAdapter.clearSelectedGameStamp(adapter);
            adapter.listener.onChatMessageLongClicked(panelView, position);
        }
        return true;
    }
}
