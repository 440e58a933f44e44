/*
 * Declares the chat operations offered per game. These cover capped reads with an optional
 * read-state filter, sending through a callback on a chosen ThreadMode, marking messages read
 * singly, by game or by list, and recording deleted message ids.
 */
package com.meldelix.wfframework.appmodel.chat;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.List;

public interface IChatCenter {
    /**
     * In ChatCenter, a negative countMaximum is rejected, and messages beyond the cap are also
     * removed from local storage.
     */
    List<ChatMessage> getChatMessages(long gameId, int countMaximum) throws GameNotFoundException, IllegalArgumentException, UserNotFoundException;

    List<ChatMessage> getChatMessages(long gameId, int countMaximum, boolean isRead) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

    void sendChatMessage(String message, long gameId, AppModelCallback<ChatMessage> callback, ThreadMode threadMode) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

    void markChatMessagesRead(long gameId) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;

    void markChatMessageRead(ChatMessage chatMessage) throws ChatMessageNotFoundException;

    void markChatMessagesRead(List<ChatMessage> chatMessages) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;

    List<Long> getDeletedMessageIDsForGame(long gameId);

    /**
     * ChatCenter appends the id to the game's list in user preferences without checking for
     * duplicates.
     */
    void markChatMessageDeleted(long gameId, long chatMessageId);

    void deleteAllMessages(long gameId);
}
