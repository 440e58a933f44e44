/*
 * Sends chat requests over HTTP through the Retrofit interface WFChatService, using the client,
 * game type, base URL and converters handed to the base provider. Each call is enqueued and its
 * result reaches the caller's callback through WFServiceCallback, so both methods return before
 * the server answers.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Call;

@Singleton
public class WFChatProvider extends WFBaseProvider<WFChatService> implements ChatProvider {
    @Override
    public Class<WFChatService> getServiceClass() {
        return WFChatService.class;
    }

    @Inject
    WFChatProvider(
            @Named("wf_okhttp_client") OkHttpClient okHttpClient,
            @Named("game_type") String gameType,
            @Named("base_url") String wordsBaseUrl,
            WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, wordsBaseUrl, converterFactory);
    }

    @Override
    public void sendChat(final String message, final int code, final long user_id, final long game_id, IRemoteServiceCallback<ChatMessage> callback) {
        // The body nests the four fields under chat_message, for example {chat_message: {message,
        // code, user_id, game_id}}. The raw Map holds values of mixed types.
        final Map chatmessage = new HashMap<String, Object>(4);
        chatmessage.put("message", message);
        chatmessage.put("code", code);
        chatmessage.put("user_id", user_id);
        chatmessage.put("game_id", game_id);

        Map<String, Object> params = new HashMap<>();
        params.put("chat_message", chatmessage);

        Call<ChatMessage> chatMessageCall = service.sendChatMessage(params);

        chatMessageCall.enqueue(new WFServiceCallback<ChatMessage>(callback));
    }

    @Override
    public void setChatMessageRead(long game_id, long id, IRemoteServiceCallback<Void> callback) {
        // The argument order is swapped relative to this method: the service takes the message id
        // first as a path part, and the game id as a query parameter.
        Call<Void> call = service.setChatMessageRead(id, game_id);
        call.enqueue(new WFServiceCallback<>(callback));
    }
}
