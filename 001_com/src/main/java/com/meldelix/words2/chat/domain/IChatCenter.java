/*
 * Declares the chat operations of a game. It covers reading a game's messages up to a maximum
 * count and sending a message with an asynchronous callback. It also covers marking messages read
 * one at a time, as a list or for a whole game, recording deleted message IDs per game, and
 * counting or listing a game's messages.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.List;

public interface IChatCenter
{
  List<ChatMessage> getChatMessages(long pGameId, int pCountMaximum) throws GameNotFoundException, IllegalArgumentException, UserNotFoundException;

  /**
   * pUnreadOnly limits the read to unread messages. In ChatCenter, entries beyond pCountMaximum
   * are removed from the front of the list and also deleted from local storage.
   */
  List<ChatMessage> getChatMessages(long pGameId, int pCountMaximum, boolean pUnreadOnly) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

  void sendChatMessage(String pMessage, long pGameId, final AppModelCallback<ChatMessage> pCallback, ThreadMode pThreadMode) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

  void markChatMessagesRead( List<ChatMessage> pChatMessages ) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;

  void markChatMessageRead( ChatMessage pChatMessage ) throws ChatMessageNotFoundException;

  void markChatMessagesRead( long pGameId ) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;

  List<Long> getDeletedMessageIDsForGame(long gameId);

  void markChatMessageDeleted(long gameId, long messageId);

  void deleteAllMessages(long gameId);

  int getNumberOfUnreadChatMessages(long gameId);

  List<ChatMessage> findByGameId(long gameId);
}
