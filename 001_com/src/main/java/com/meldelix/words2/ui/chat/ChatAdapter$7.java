/*
 * Click handler on a game stamp shown for an active game. It passes the stamp's game id to the
 * listener and changes no stamp selection.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

final class ChatAdapter$7 implements View.OnClickListener {
    final ChatAdapter adapter;

    final long gameId;

    ChatAdapter$7(ChatAdapter adapter, long gameId) {
        this.adapter = adapter;
        this.gameId = gameId;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onChatGameStampClicked(gameId);
        }
    }
}
