/*
 * Background task that deletes every message of the open chat and then animates the visible rows
 * out. Z conversations use the conversation center and are flagged as changed; other chats use the
 * chat center by game id. The deletion runs in doInBackground, and the row animations run
 * afterwards in onPostExecute.
 */
package com.meldelix.words2.chat.ui;

import android.os.AsyncTask;
import android.view.View;

final class ChatFragment$9 extends AsyncTask<Void, Void, Void> {
    final ChatFragment this$0;

    ChatFragment$9(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        // Naming the worker thread makes this deletion identifiable in thread dumps and logs.
        Thread.currentThread().setName("ChatFragment_DELETE_ALL_MESSAGES");
        if (this.this$0.isZConversation) {
            this.this$0.conversationCenter.deleteAllMessages(this.this$0.conversationId);
            ChatFragment.setConversationChanged(this.this$0, true);
        } else {
            this.this$0.chatCenter.deleteAllMessages(this.this$0.gameId);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // Only rows between the first and last visible list positions are animated; rows scrolled
        // off screen are not touched here.
        int firstVisiblePosition = this.this$0.listView.getFirstVisiblePosition();
        int lastVisiblePosition = this.this$0.listView.getLastVisiblePosition();
        // With visible positions 4 to 9, rows 4 through 9 are visited, and only row 9 passes true
        // as the last animation argument.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            ChatPanelData chatPanelData = this.this$0.chatAdapter.getItem(i);
            // Null adapter items are skipped, and so are row types other than YourChat, TheirChat
            // and DateTime.
            if (chatPanelData != null) {
                View view = ChatFragment.getViewForPosition(this.this$0, i, this.this$0.listView);
                if (chatPanelData.getChatPanelType() == ChatPanelType.YourChat || chatPanelData.getChatPanelType() == ChatPanelType.TheirChat) {
                    ChatFragment chatFragment = this.this$0;
                    // The third argument is true only for YourChat rows, so the player's own
                    // messages and the other player's messages are passed different flags.
                    boolean z = chatPanelData.getChatPanelType() == ChatPanelType.YourChat;
                    boolean z2 = false;
                    if (i == lastVisiblePosition) {
                        z2 = true;
                    }
                    ChatFragment.animateMessageViewOut(chatFragment, view, z, z2);
                } else if (chatPanelData.getChatPanelType() == ChatPanelType.DateTime) {
                    ChatFragment chatFragment2 = this.this$0;
                    boolean z3 = i == lastVisiblePosition;
                    ChatFragment.animateDateTimeViewOut(chatFragment2, view, z3);
                }
            }
        }
    }
}
