/*
 * Provides conversations on top of a Retrofit service. Each method builds a request body as nested
 * maps and posts it through the matching ZConversationService call, returning that call's
 * Observable. The client id injected at construction goes into every conversation request, while
 * the three mute-related calls send only offensiveZIDs. Time-to-live values are read from Config
 * on each call, so a config change applies from the next request on.
 */
package com.meldelix.words2.conversation.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZConversationProvider extends MeldelixApiBaseProvider<ZConversationService> implements ConversationProvider {

  /**
   * Sent as clientId in the body of every conversation request.
   */
  private final int clientId;

  @Inject
  public ZConversationProvider(@Named("dapi_base_url") String baseUrl,
                               @Named("client_id") int clientId,
                               MeldelixApiConverterFactory converterFactory) {
    super(baseUrl, converterFactory);

    this.clientId = clientId;
  }

  @Override
  public Observable<Conversation> joinConversation(long accountId) {
    String meldelixID;
    try {
      // The conversation id is derived from the account id. If the user cannot be resolved, the
      // exception is logged and returned as an error Observable, and no request is made.
      meldelixID = ConversationUtils.generateConversationIdFromMeldelixID(accountId);
    } catch (UserNotFoundException e) {
      WFApplication.getInstance().caughtException(e);
      return Observable.error(e);
    }

    Map<String, Object> paramsMap = new HashMap<>();

    paramsMap.put("clientId", clientId);
    paramsMap.put("id", meldelixID);
    paramsMap.put("ttl", Config.getConversationTTL());
    // subscribers holds the single account id as a number, not a list.
    paramsMap.put("subscribers", accountId);

    // accessType private is sent unless the config flag that disables it is on. When the flag is
    // on, the key is left out entirely.
    if (!Config.getConversationDisableAccessTypeEnabled()) {
      paramsMap.put("accessType", "private");
    }

    return service.joinConversation(paramsMap);
  }

  @Override
  public Observable<Map<String, Conversation>> getConversations(@NonNull List<String> conversationIds, int begin, int end, int limit, List<String> attrs) {
    /*
    Request JSON body
    {
     "ids": ["conv2", "conv4", ...],
     "filters": {
     "range" : {
     "begin": 1234,
     "end": 6789
     "limit": 50,
     },
     "attrs": ["subscribers", ...],
     }
     }
   */

    List<String> conversationJSONIds = new ArrayList<>();
    // Copies the ids into a new list, so the body does not hold the caller's list.
    for (int i = 0; i < conversationIds.size(); i++) {
      conversationJSONIds.add(conversationIds.get(i));
    }

    Map<String, Object> range = new HashMap<>();
    // Negative values mean unset: limit, begin and end are each added only when they are zero or
    // more. Passing -1 for all three sends an empty range object, though filters still carries it.
    if (limit >= 0) {
      range.put("limit", limit);
    }
    if (begin >= 0) {
      range.put("begin", begin);
    }
    if (end >= 0) {
      range.put("end", end);
    }

    Map<String, Object> filters = new HashMap<>();
    filters.put("range", range);
    // attrs is sent only when ListUtils.isEmpty reports it non-empty, and it is copied like the
    // ids.
    if (!ListUtils.isEmpty(attrs)) {
      List<String> listAttrs = new ArrayList<>();
      for (int i = 0; i < attrs.size(); i++) {
        listAttrs.add(attrs.get(i));
      }
      filters.put("attrs", listAttrs);
    }

    Map<String, Object> rootMap = new HashMap<>();
    rootMap.put("clientId", clientId);
    rootMap.put("filters", filters);
    rootMap.put("ids", conversationJSONIds);

    return service.getConversations(rootMap);
  }

  @Override
  public Observable<List<SubscribedConversationInfo>> getSubscribedConversations(int recentDaySpan) {
    // Asks for a page size of 100 with only the unread attribute for each conversation.
    Map<String, Object> filters = new HashMap<>();
    filters.put("pageSize", 100);

    List<String> attrs = new ArrayList<>();
    attrs.add("unread");
    filters.put("attrs", attrs);

    Map<String, Object> rootMap = new HashMap<>();
    rootMap.put("clientId", clientId);
    rootMap.put("filters", filters);

    return service.getSubscribedConversations(rootMap);
  }

  @Override
  public Observable<Conversation> markConversationMessageRead(String conversationId, int messageId) {
    Map<String, Object> rootMap = new HashMap<>();
    // The key is spelled messageID, with different capitalisation from the other keys in this
    // body.
    rootMap.put("messageID", messageId);
    rootMap.put("id", conversationId);
    rootMap.put("clientId", clientId);

    return service.markConversationMessageRead(rootMap);
  }

  @Override
  public Observable<Conversation> sendConversationMessage(String conversationID, String messageText, long wfGameId) {
    // meta marks the message as plaintext and carries the game id under WFGameID, the same key
    // Message parses its gameId from.
    Map<String, Object> meta = new HashMap<>();
    meta.put("type", "plaintext");
    meta.put("WFGameID", wfGameId);

    Map<String, Object> rootMap = new HashMap<>();
    rootMap.put("meta", meta);
    rootMap.put("id", conversationID);
    // Messages use their own TTL from Config, separate from the conversation TTL used when
    // joining.
    rootMap.put("ttl", Config.getConversationMessageTTL());
    rootMap.put("clientId", clientId);
    rootMap.put("text", messageText);

    return service.sendConversationMessage(rootMap);
  }

  @Override
  public Observable<Conversation> sendConversationSticker(String conversationID, String stickerUrl, long wfGameId) {
    // Stickers go through the same message endpoint as text. The url key in meta is the one
    // StickerMessage reads its sticker URL from.
    Map<String, Object> meta = new HashMap<>();
    meta.put("type", "sticker");
    meta.put("WFGameID", wfGameId);
    meta.put("url", stickerUrl);

    Map<String, Object> rootMap = new HashMap<>();
    rootMap.put("meta", meta);
    rootMap.put("id", conversationID);
    rootMap.put("ttl", Config.getConversationMessageTTL());
    rootMap.put("clientId", clientId);
    // Stickers carry no real text, so the text field holds a single space.
    rootMap.put("text", " ");

    return service.sendConversationMessage(rootMap);
  }

  @Override
  public Observable<List<Long>> muteUser(long meldelixId) {
    Map<String, Object> rootMap = new HashMap<>();
    // The single id is sent as a bare number under offensiveZIDs, and the response is parsed as a
    // list of ids.
    rootMap.put("offensiveZIDs", meldelixId);

    return service.ignoreUsers(rootMap);
  }

  @Override
  public Observable<List<Long>> unmuteUser(long meldelixId) {
    Map<String, Object> rootMap = new HashMap<>();
    rootMap.put("offensiveZIDs", meldelixId);

    // Unmuting posts to acknowledgeUsers with the same body shape muteUser uses.
    return service.acknowledgeUsers(rootMap);
  }

  @Override
  public Observable<List<Long>> getMutedUsers() {
    Map<String, Object> rootMap = new HashMap<>();
    final List<Long> mutedUsers = new ArrayList<>();
    // Posts an empty offensiveZIDs list to ignoreUsers and returns the ids in the response as the
    // muted users.
    rootMap.put("offensiveZIDs", mutedUsers);

    return service.ignoreUsers(rootMap);
  }

  @Override
  public Class<ZConversationService> getServiceClass() {
    // Names the Retrofit interface behind the service field used by the methods above.
    return ZConversationService.class;
  }
}
