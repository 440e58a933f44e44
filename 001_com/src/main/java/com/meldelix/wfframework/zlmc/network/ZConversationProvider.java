/*
 * Implements the conversation calls over HTTP by turning each request's arguments into a
 * JSON-style map and posting it through the inherited Retrofit service built from
 * ZConversationService. The constructor passes the injected base URL and a converter factory made
 * from the serializer to the base provider, and keeps the client id that every request body
 * carries. Each method builds its map, enqueues the call asynchronously and hands the response to
 * the caller's callback wrapped in a ZServiceCallback.
 */
package com.meldelix.wfframework.zlmc.network;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class ZConversationProvider extends MeldelixApiBaseProvider<ZConversationService> implements ConversationProvider {

    /**
     * Injected client id, written as "clientId" into every request body.
     */
    private final int clientId;

    @Override
    public Class<ZConversationService> getServiceClass() {
        return ZConversationService.class;
    }

    @Inject
    public ZConversationProvider(@Named("dapi_base_url") final String baseUrl,
                                 @Named("client_id") final int clientId,
                                 final ISerializer serializer) {
        super(baseUrl, new ZConversationServiceConverterFactory(serializer));
        this.clientId = clientId;
    }

    @Override
    public void joinConversation(final long subscriberMeldelixID, final PBRRemoteServiceCallback<Conversation> callback) {
        String conversationID;
        try {
            // The conversation id is derived from the subscriber's Meldelix id; if no user is found
            // the error is reported and passed to the callback.
            conversationID = ConversationUtils.generateConversationIdFromMeldelixID(subscriberMeldelixID);
        } catch(UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
            if (callback != null) {
                callback.onError(0, e.getMessage());
            }
            return;
        }

        // The request body; its keys become the JSON fields the join endpoint receives, with a
        // conversation lifetime taken from Config.
        final Map<String, Object> key = new HashMap<>();
        key.put("clientId", this.clientId);
        key.put("id", conversationID);
        key.put("ttl", Config.getConversationTTL());

        // A single id, not a list, is sent as the subscribers value.
        key.put("subscribers", subscriberMeldelixID);

        // The private access type is sent only while the config switch that disables it is off.
        if(!Config.getConversationDisableAccessTypeEnabled()) {
            key.put("accessType", "private");
        }

        service.joinConversation(key).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void getConversations(@NonNull final List<String> conversationIDs, final int begin, final int end, final int limit, final List<String> attrs, final PBRRemoteServiceCallback<Map<String, Conversation>> callback) {
        // Copies the ids into a fresh list so the body holds its own list; a null conversationIDs
        // throws here.
        final List<String> ids = new ArrayList<>();
        for(int i = 0; i < conversationIDs.size(); i++) {
            ids.add(conversationIDs.get(i));
        }
        final Map<String, Object> range = new HashMap<>();

        // Each range bound is sent only when non-negative, so -1 omits it; for example begin 0,
        // end -1, limit 20 gives range {limit: 20, begin: 0}.
        if(limit >= 0) {
            range.put("limit", Integer.valueOf(limit));
        }
        if(begin >= 0) {
            range.put("begin", Integer.valueOf(begin));
        }
        if(end >= 0) {
            range.put("end", Integer.valueOf(end));
        }

        final Map<String, Object> filters = new HashMap<>();
        filters.put("range", range);

        // Attribute names are sent only when ListUtils reports the list non-empty; otherwise the
        // filters carry just the range.
        if(!ListUtils.isEmpty(attrs)) {
            final List<String> attrsList = new ArrayList<>();
            for(int i = 0; i < attrs.size(); i++) {
                attrsList.add(attrs.get(i));
            }
            filters.put("attrs", attrsList);
        }

        final Map<String, Object> key = new HashMap<>();
        key.put("clientId", this.clientId);
        key.put("filters", filters);
        key.put("ids", ids);

        service.getConversations(key).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void getSubscribedConversations(int pageSize, final PBRRemoteServiceCallback<List<SubscribedConversationInfo>> callback) {
        final Map<String, Object> filters = new HashMap<>();
        // The filter always asks for a page size of 100 and the "unread" attribute.
        filters.put("pageSize", 100);
        final List<String> attrs = new ArrayList<>();
        attrs.add("unread");
        filters.put("attrs", attrs);

        final Map<String, Object> key = new HashMap<>();
        key.put("clientId", this.clientId);
        key.put("filters", filters);

        service.getSubscribedConversations(key).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void markConversationMessageRead(String conversationID, int messageID, final PBRRemoteServiceCallback<Conversation> callback) {
        // Body for the markRead endpoint: the message number, the conversation id and the client
        // id.
        final Map<String, Object> key = new HashMap<>();
        key.put("messageID", Integer.valueOf(messageID));
        key.put("id", conversationID);
        key.put("clientId", this.clientId);

        service.markConversationMessageRead(key).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void sendConversationMessage(String conversationID, String message, long wfGameId, final PBRRemoteServiceCallback<Conversation> callback) {
        // Metadata marks the message as plain text and ties it to the given game id.
        final Map<String, Object> meta = new HashMap<>();
        meta.put("type", "plaintext");
        meta.put("WFGameID", wfGameId);

        final Map<String, Object> key = new HashMap<>();
        key.put("meta", meta);
        key.put("id", conversationID);
        // Messages get their own lifetime from Config, separate from the conversation TTL used
        // when joining.
        key.put("ttl", Config.getConversationMessageTTL());
        key.put("clientId", this.clientId);
        key.put("text", message);

        service.sendConversationMessage(key).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void sendConversationSticker(String conversationID, String stickerURL, long wfGameId, final PBRRemoteServiceCallback<Conversation> callback) {
        // Sticker metadata carries the sticker URL alongside the type and game id.
        final Map<String, Object> meta = new HashMap<>();
        meta.put("type", "sticker");
        meta.put("WFGameID", wfGameId);
        meta.put("url", stickerURL);

        final Map<String, Object> key = new HashMap<>();
        key.put("meta", meta);
        key.put("id", conversationID);
        key.put("ttl", Config.getConversationMessageTTL());
        key.put("clientId", this.clientId);
        // The text field holds a single space; the sticker itself travels as meta.url.
        key.put("text", " ");

        // Stickers go through the same message endpoint as plain text, told apart only by
        // meta.type.
        service.sendConversationMessage(key).enqueue(new ZServiceCallback<Conversation>(callback));
    }
}
