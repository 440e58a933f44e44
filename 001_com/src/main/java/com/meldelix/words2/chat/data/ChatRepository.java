/*
 * Chat data layer. Network calls go to the ChatProvider, and local reads and writes go to the chat
 * message storage taken from LocalStorage once, at construction. Most methods delegate without
 * change, so the storage's rules apply to callers: empty lists or 0 on query failure, code 0 for
 * unread and 1 for read. Only createChatMessage adds behaviour of its own.
 */
package com.meldelix.words2.chat.data;

import android.util.Log;

import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatRepository {
    private ChatProvider provider;
    private ChatMessageDatabaseStorage chatMessageStorage;

    @Inject
    public ChatRepository(ChatProvider chatProvider, LocalStorage localStorage) {
        provider = chatProvider;
        chatMessageStorage = localStorage.getChatMessageStorage();
    }

    public void sendChatMessage(final String message, final int code, final long user_id, final long game_id, final IRemoteServiceCallback<ChatMessage> callback) {
        provider.sendChat(message, code, user_id, game_id, callback);
    }

    public void setChatMessageRead(long game_id, long id, IRemoteServiceCallback<Void> callback) {
        provider.setChatMessageRead(game_id, id, callback);
    }

    public void deleteChatsFromGames(List<Long> gameIds) {
        chatMessageStorage.deleteChatsFromGames(gameIds);
    }

    public List<ChatMessage> getAllUnreadChatMessages() {
        return chatMessageStorage.getAllUnreadChatMessages();
    }

    public void markChatMessagesFromUserAsRead(long userId) {
        chatMessageStorage.markChatMessagesFromUserAsRead(userId);
    }

    public int getNumberOfUnreadChatMessages(long gameId) {
        return chatMessageStorage.getNumberOfUnreadChatMessages(gameId);
    }

    public void markChatMessagesRead(List<Integer> pks) {
        chatMessageStorage.markChatMessagesRead(pks);
    }

    public List<ChatMessage> findByGameId(long gameId)  {
        return chatMessageStorage.findByGameId(gameId);
    }

    /**
     * onScreen becomes the storage's isRead flag, so a message created while it is on screen is
     * stored with code 1. Any exception is logged and turned into a false return.
     */
    public boolean createChatMessage(ChatMessage chatmessage, boolean onScreen)  {
        try {
            chatMessageStorage.create(chatmessage, onScreen);
        } catch (Exception e) {
            Log.w(ChatRepository.class.getSimpleName(), "Could not create chat message", e);
            return false;
        }

        return true;
    }
}
