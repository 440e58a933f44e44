/*
 * Remote chat operations: posting a new message and marking one read. Each reports its result
 * through the given callback.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

public interface ChatProvider {
    void sendChat(final String message, final int code, final long user_id, final long game_id, IRemoteServiceCallback<ChatMessage> callback);
    void setChatMessageRead(long game_id, long id, IRemoteServiceCallback<Void> callback);
}
