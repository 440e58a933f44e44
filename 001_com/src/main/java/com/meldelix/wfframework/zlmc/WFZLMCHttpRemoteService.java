/*
 * Adapts the conversation calls of the ZLMC HTTP remote service to a conversation provider. Each
 * public method passes its arguments, except the `Context`, straight to the matching provider
 * method along with the caller's callback, so results and errors arrive only through that
 * callback. The only state added here is a fixed list of conversation field names, which is sent
 * with `getConversations` requests.
 */
package com.meldelix.wfframework.zlmc;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;
import com.meldelix.wfframework.zlmc.network.ConversationProvider;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WFZLMCHttpRemoteService extends ZLMCHttpRemoteService {
  /**
   * Filled once in the constructor with five field names. This same list instance is passed to the
   * provider on every `getConversations` call.
   */
  private List<String> conversationFields = new ArrayList<String>();
  /**
   * Declared as the `ConversationProvider` interface, though the constructor only accepts a
   * `ZConversationProvider`.
   */
  private ConversationProvider conversationProvider;

  public WFZLMCHttpRemoteService(ZConversationProvider conversationProvider) {
    super();
    this.conversationFields.add("creator");
    this.conversationFields.add("messages");
    this.conversationFields.add("meta");
    this.conversationFields.add("unread");
    this.conversationFields.add("hiddenUsers");

    this.conversationProvider = conversationProvider;
  }

  /**
   * The `Context` parameter is accepted for the signature but not forwarded. This also holds for
   * every other method below.
   */
  public void joinConversation(Context context, long conversationId,
                                  PBRRemoteServiceCallback<Conversation> callback) {
    this.conversationProvider.joinConversation(conversationId, callback);
  }

  public void getConversations(Context context, List<String> ids, int page, int count, int version,
                                                         PBRRemoteServiceCallback<Map<String, Conversation>> callback) {
    // Paging (`page`, `count`) and `version` pass through unchanged. The field list limits which
    // parts of each conversation are requested.
    this.conversationProvider.getConversations(ids, page, count, version, conversationFields, callback);
  }

  public void getSubscribedConversations(Context context, int version,
                                                       PBRRemoteServiceCallback<List<SubscribedConversationInfo>> callback) {
    this.conversationProvider.getSubscribedConversations(version, callback);
  }

  public void markConversationMessageRead(Context context, String conversationId, int messageId,
                                                            PBRRemoteServiceCallback<Conversation> callback) {
    this.conversationProvider.markConversationMessageRead(conversationId, messageId, callback);
  }

  public void sendConversationMessage(Context context, String conversationId, String message, long messageId,
                                                        PBRRemoteServiceCallback<Conversation> callback) {
    this.conversationProvider.sendConversationMessage(conversationId, message, messageId, callback);
  }

  public void sendConversationSticker(Context context, String conversationId, String stickerId, long messageId,
                                                        PBRRemoteServiceCallback<Conversation> callback) {
    this.conversationProvider.sendConversationSticker(conversationId, stickerId, messageId, callback);
  }
}
