/*
 * Callback for sending a chat message. On success it marks the returned message as read and
 * reports success to the fragment. On error it picks a title and a body string based on the error
 * code and passes both to the fragment's failure handler.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

final class ChatFragment$1 implements AppModelCallback<ChatMessage> {
    final ChatFragment fragment;

    ChatFragment$1(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(ChatMessage t) {
        // If the chat center cannot find the message, that is ignored, so success is still
        // reported below.
        try {
            this.fragment.chatCenter.markChatMessageRead(t);
        } catch (ChatMessageNotFoundException e) {
            // nothing to mark as read
        }


        this.fragment.onChatMessageSentSuccess(true);
    }

    @Override
    public final void onError(AppModelErrorCode ec, String message) {
        String t;
        // Only NoConnection gets the connection-required strings; every other error code falls
        // through to the generic send-failed pair.
        if(ec == AppModelErrorCode.NoConnection) {
            String title = this.fragment.getSafeString(R.string.error_message_internet_connection_required_title);
            // The body string is formatted with the application name as its single argument.
            t = this.fragment.getSafeString(R.string.error_message_internet_connection_required_chat, new Object[]{Words2Application.getInstance().getApplicationName()});
            this.fragment.onChatMessageSentFail(title, t);
        } else {
            String title = this.fragment.getSafeString(R.string.error_message_chat_view_message_send_failed_title);
            t = this.fragment.getSafeString(R.string.error_message_chat_view_message_send_failed_message);
            this.fragment.onChatMessageSentFail(title, t);
        }
    }
}
