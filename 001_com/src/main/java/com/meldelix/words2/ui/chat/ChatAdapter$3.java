/*
 * Click handler on a local sticker image, set when chat context is enabled. It toggles that row's
 * game stamp and reports the message's game id to the listener.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

final class ChatAdapter$3 implements View.OnClickListener {
    final ChatAdapter adapter;

    final int position;

    final long gameId;

    ChatAdapter$3(ChatAdapter adapter, int position, long gameId) {
        this.adapter = adapter;
        this.position = position;
        this.gameId = gameId;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter.toggleGameStamp(adapter, position);

        // The list is redrawn here because toggleGameStamp only flips the data flags.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onChatMessageClicked(gameId);
        }
    }
}
