/*
 * Carries what ISerializer.parseSyncData builds from one sync response for a given current user:
 * games, moves, chat messages, the user, cross-promotion game types, local notifications and two
 * sparse maps keyed by long. All fields are set by the constructor and stored as given, without
 * copying. Only games, moves, chat messages and the user can be replaced later. The other
 * collections change only by building a new result.
 */
package com.meldelix.wfframework.remoteservice;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.XPromoGameType;

import java.util.List;

public class RemoteServiceSyncResult {
    private List<Game> games;
    private List<Move> moves;
    private List<ChatMessage> chatMessages;
    /**
     * Sparse map from long keys to boxed Long values, as returned by
     * ISerializer.parseLastReadChats. LongSparseArray avoids boxing the keys, but each value is
     * still a Long object.
     */
    private LongSparseArray<Long> lastReadChatMessages;
    private User user;
    private List<XPromoGameType> gameTypes;
    private List<LocalNotification> localNotifications;
    /**
     * Filled from ISerializer.parsePresence, which may throw JSONException where
     * parseLastReadChats declares none.
     */
    private LongSparseArray<Long> presence;

    public RemoteServiceSyncResult(List<Game> games,
                                   List<Move> moves,
                                   List<ChatMessage> chatMessages,
                                   LongSparseArray<Long> lastReadChatMessages,
                                   User user,
                                   List<XPromoGameType> gameTypes,
                                   List<LocalNotification> localNotifications,
                                   LongSparseArray<Long> presence) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
        this.lastReadChatMessages = lastReadChatMessages;
        this.user = user;
        this.gameTypes = gameTypes;
        this.localNotifications = localNotifications;
        this.presence = presence;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public LongSparseArray<Long> getLastReadChatMessages() {
        return lastReadChatMessages;
    }

    public LongSparseArray<Long> getPresence() {
        return presence;
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Despite its name, this is the setter for the user field; getUser reads the same field back.
     */
    public void setCurrentUser(User user) {
        this.user = user;
    }

    // Game types for cross-promotion.
    public List<XPromoGameType> getGameTypes() {
        return gameTypes;
    }

    public List<LocalNotification> getLocalNotifications() {
        return localNotifications;
    }
}
