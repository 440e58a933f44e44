/*
 * Sends chat requests through the Retrofit interface WFChatService, reached via the service field
 * inherited from WFBaseProvider. Each method builds its request and enqueues it, so the call runs
 * asynchronously instead of blocking the caller. The response is delivered to a WFServiceCallback
 * built around the caller's callback.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFChatProvider extends WFBaseProvider<WFChatService> implements ChatProvider {
    @Inject
    WFChatProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType,
                   @Named("base_url") String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFChatService> getServiceClass() {
        return WFChatService.class;
    }

    @Override
    public void sendChat(final String message,
                         final int code,
                         final long userId,
                         final long gameId,
                         final IRemoteServiceCallback<ChatMessage> callback) {
        // The four fields are nested under a chat_message key, so sendChat("hi", 3, 42, 7, cb)
        // posts chat_message holding message hi, code 3, user_id 42 and game_id 7.
        Map<String, Object> mc = new HashMap<>(4);
        mc.put("message", message);
        mc.put("code", code);
        mc.put("user_id", userId);
        mc.put("game_id", gameId);
        Map<String, Object> data = new HashMap<>();
        data.put("chat_message", mc);

        service.sendChatMessage(data).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setChatMessageRead(long gameId, long messageId, final IRemoteServiceCallback<Void> callback) {
        // The argument order differs from this method's own: WFChatService takes the message id
        // first, for the URL path, then the game id as the query parameter.
        service.setChatMessageRead(messageId, gameId).enqueue(new WFServiceCallback<>(callback));
    }
}
