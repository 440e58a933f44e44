/*
 * Retrofit interface for the chat endpoints; paths are relative to the base URL the client is
 * built with, and each method returns a Call that runs only once executed or enqueued.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFChatService {
    @POST("chat_messages")
    Call<ChatMessage> sendChatMessage(@Body Map<String, Object> data);

    @POST("chat_messages/{message_id}/read")
    Call<Void> setChatMessageRead(@Path("message_id") long messageId, @Query("game_id") long gameId);
}
