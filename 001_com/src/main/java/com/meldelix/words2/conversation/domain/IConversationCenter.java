/*
 * Declares the conversation service contract: availability with an admin override, per-user muting
 * whose observables emit lists of user ids, per-game use of the conversation feature, sending,
 * marking read or deleted, fetching by id or in batches, syncing, and reading messages, deleted
 * ids and unread counts.
 */
package com.meldelix.words2.conversation.domain;

import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.user.data.User;

import java.util.List;

import rx.Observable;

public interface IConversationCenter {

  boolean isAvailable();
  boolean isUserMuted(long userID);
  Observable<List<Long>> muteUser(long userID);
  Observable<List<Long>> unmuteUser(long userID);

  void setAvailableViaAdminPreferences(boolean isAvailable);

  void joinConversation(long id);

  boolean isGameUsingZConv(long gameID);
  boolean isGameUsingZConv(Game game);

  void sendMessage(String conversationId, String message, long gameID);
  void sendSticker(String conversationID, String stickerId, long gameID);
  void markConversationMessageRead(String conversationID, int messageID);
  void markChatMessageDeleted(final String conversationID, final int messageID);
  void deleteAllMessages(final String conversationID);

  /**
   * fromMessageID is where fetching starts; the notification manager passes 0 for a whole
   * conversation or the last cached id plus one.
   */
  void fetchConversation(String conversationID, int fromMessageID);
  void fetchConversation(String conversationID, int fromMessageID, int maxMessageCount, int maxMessageHistoryCount);
  void fetchConversations(List<String> conversationIDs);
  void fetchConversations(List<String> conversationIDs, int fromMessageID, int maxMessageCount, int maxMessageHistoryCount);
  void fetchSubscribedConversations();
  void syncConversations();

  List<Message> getMessages(String conversationID);
  List<Integer> getDeletedMessageIDsForConversation(String conversationID);
  int getUnreadCount(String conversationID);

  boolean doesZConversationExistWithOpponent(User opponent);
}
