/*
 * Retrofit endpoints for chat, relative to the base URL: posting a new message with a map body,
 * and marking a message read by its id and game.
 */
package com.meldelix.words2.chat.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFChatService
{
    @POST("chat_messages")
    Call<ChatMessage> sendChatMessage(@Body Map<String, Object> params);

    @POST("chat_messages/{message_id}/read")
    Call<Void> setChatMessageRead(
            @Path("message_id") long messageId,
            @Query("game_id") long gameId);
}
