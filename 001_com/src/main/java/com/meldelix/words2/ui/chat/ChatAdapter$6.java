/*
 * Long-click handler on a message's text bubble, set when deletion is enabled. It clears the stamp
 * opened by a click and passes the row view and position to the listener.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

final class ChatAdapter$6 implements View.OnLongClickListener {
    final ChatAdapter adapter;

    final View panelView;

    final int position;

    ChatAdapter$6(ChatAdapter adapter, View panelView, int position) {
        this.adapter = adapter;
        this.panelView = panelView;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Without a listener nothing changes, yet the press is still consumed.
        if (adapter.listener != null) {
            ChatAdapter.clearSelectedGameStamp(adapter);
            adapter.listener.onChatMessageLongClicked(panelView, position);
        }
        return true;
    }
}
