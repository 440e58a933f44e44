/*
 * Retrofit interface for the conversation API. Every call is a POST whose body is the map built by
 * ZConversationProvider, serialized by the configured converter, and each reply arrives as an
 * RxJava Observable. The paths are relative to the base URL given to the provider.
 */
package com.meldelix.words2.conversation.data;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

interface ZConversationService {

  @POST("conversation/join")
  Observable<Conversation> joinConversation(@Body Map<String, Object> body);

  @POST("conversation/get")
  Observable<Map<String, Conversation>> getConversations(@Body Map<String, Object> body);

  @POST("conversation/getSubscribedConversations")
  Observable<List<SubscribedConversationInfo>> getSubscribedConversations(@Body Map<String, Object> body);

  @POST("conversation/markRead")
  Observable<Conversation> markConversationMessageRead(@Body Map<String, Object> body);

  @POST("conversation/message")
  Observable<Conversation> sendConversationMessage(@Body Map<String, Object> body);

  /**
   * Serves both for muting a user and for listing muted users, depending on the ids sent in the
   * body.
   */
  @POST("conversation/ignoreUsers")
  Observable<List<Long>> ignoreUsers(@Body Map<String, Object> body);

  @POST("conversation/acknowledgeUsers")
  Observable<List<Long>> acknowledgeUsers(@Body Map<String, Object> body);

}
