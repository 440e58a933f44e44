/*
 * Retrofit interface for the conversation endpoints: each method POSTs a map as the request body
 * to a path relative to the provider's base URL and returns an unexecuted Call whose response is
 * decoded into the declared type.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ZConversationService {

    @POST("conversation/join")
    Call<Conversation> joinConversation(@Body final Map<String, Object> body);

    @POST("conversation/get")
    Call<Map<String, Conversation>> getConversations(@Body final Map<String, Object> body);

    @POST("conversation/getSubscribedConversations")
    Call<List<SubscribedConversationInfo>> getSubscribedConversations(@Body final Map<String, Object> body);

    @POST("conversation/markRead")
    Call<Conversation> markConversationMessageRead(@Body final Map<String, Object> body);

    /**
     * Also used for stickers, which differ only in the body's meta.
     */
    @POST("conversation/message")
    Call<Conversation> sendConversationMessage(@Body final Map<String, Object> body);
}
