/*
 * Declares the asynchronous conversation calls the app makes against a remote service: joining,
 * fetching, listing subscriptions, marking a message read and sending text or stickers. Each call
 * returns nothing and reports its outcome only through the PBRRemoteServiceCallback it is given.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;

import java.util.List;
import java.util.Map;

public interface ConversationProvider {

    void joinConversation(long subscriberMeldelixID, PBRRemoteServiceCallback<Conversation> callback);

    /**
     * begin, end and limit select a range; in ZConversationProvider a negative value leaves that
     * bound out of the request.
     */
    void getConversations(List<String> conversationIDs, int begin, int end, int limit, List<String> attrs, PBRRemoteServiceCallback<Map<String, Conversation>> callback);

    void getSubscribedConversations(int pageSize, PBRRemoteServiceCallback<List<SubscribedConversationInfo>> callback);

    void markConversationMessageRead(String conversationID, int messageID, PBRRemoteServiceCallback<Conversation> callback);

    void sendConversationMessage(String conversationID, String message, long wfGameId, PBRRemoteServiceCallback<Conversation> callback);

    void sendConversationSticker(String conversationID, String stickerURL, long wfGameId, PBRRemoteServiceCallback<Conversation> callback);
}
