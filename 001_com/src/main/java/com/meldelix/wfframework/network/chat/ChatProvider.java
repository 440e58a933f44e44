/*
 * Declares the two chat calls, sending a message and marking one read, each reporting its outcome
 * through an IRemoteServiceCallback.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public interface ChatProvider {
    void sendChat(String message, int msgType, long userId, long gameId, IRemoteServiceCallback<ChatMessage> callback);
    void setChatMessageRead(long gameId, long messageId, IRemoteServiceCallback<Void> callback);
}
