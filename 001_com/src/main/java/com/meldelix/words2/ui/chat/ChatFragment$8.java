/*
 * AsyncTask that empties the current chat. The delete runs on a background thread, through the
 * conversation center for Z conversations or through the chat center for game chats. Afterwards,
 * on the UI thread, each visible row is redrawn in place from its panel data.
 */
package com.meldelix.words2.ui.chat;

import android.os.AsyncTask;
import android.view.View;

/**
 * Deletes all messages of the conversation in the background and then
 * refreshes the visible chat and date panels.
 */
final class ChatFragment$8 extends AsyncTask<Void, Void, Void> {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$8(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        // Naming the worker thread makes it easy to identify in thread dumps.
        Thread.currentThread().setName("ChatFragment_DELETE_ALL_MESSAGES");
        // Z conversations are keyed by conversationId and are also flagged as deleted; game chats
        // are keyed by gameId.
        if (this.chatFragment.isZConversation) {
            this.chatFragment.conversationCenter.deleteAllMessages(this.chatFragment.conversationId);
            ChatFragment.setConversationDeleted(this.chatFragment, true);
        } else {
            this.chatFragment.chatCenter.deleteAllMessages(this.chatFragment.gameId);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        boolean isYourChat;
        int firstVisiblePosition = this.chatFragment.messageList.getFirstVisiblePosition();
        int lastVisiblePosition = this.chatFragment.messageList.getLastVisiblePosition();
        // Positions are inclusive: first 3 and last 7 give five rows, and only row 7 gets true as
        // its last flag.
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            ChatFragment$ChatPanelData panelData = this.chatFragment.chatAdapter.getItem(position);
            // Rows with no data are skipped, and LastWord, Typing and Xpromo rows are left as they
            // are.
            if (panelData != null) {
                View findViewForPosition = ChatFragment.findViewForPosition(this.chatFragment, position, this.chatFragment.messageList);
                if (panelData.getChatPanelType() == ChatFragment$ChatPanelType.YourChat || panelData.getChatPanelType() == ChatFragment$ChatPanelType.TheirChat) {
                    if (panelData.getChatPanelType() == ChatFragment$ChatPanelType.YourChat) {
                        isYourChat = true;
                    } else {
                        isYourChat = false;
                    }
                    ChatFragment.updateChatPanel(this.chatFragment, findViewForPosition, isYourChat, position == lastVisiblePosition);
                } else if (panelData.getChatPanelType() == ChatFragment$ChatPanelType.DateTime) {
                    ChatFragment.updateDateTimePanel(this.chatFragment, findViewForPosition, position == lastVisiblePosition);
                }
            }
        }
    }
}
