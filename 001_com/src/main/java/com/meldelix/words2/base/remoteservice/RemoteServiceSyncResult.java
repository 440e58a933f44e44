/*
 * Bundles what one sync returns: games, moves, chat messages, last-read chat values, the user,
 * presence values, claimable items, a package name, the XP still needed for the next level, and
 * custom tileset metadata. Only games, moves, chat messages and the user have setters. The
 * remaining fields are fixed once the constructor has run.
 */
package com.meldelix.words2.base.remoteservice;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;

import java.util.List;

public class RemoteServiceSyncResult {
    private List<Game> games;
    private List<Move> moves;
    private List<ChatMessage> chatMessages;
    /**
     * LongSparseArray keeps its long keys sorted and unboxed, although its Long values are still
     * boxed objects.
     */
    private LongSparseArray<Long> lastReadChatMessages;
    private User user;
    private LongSparseArray<Long> presence;
    private List<ClaimableItem> claimableItems;
    private String dailyDripPackageName;
    /**
     * This is the only primitive field, so unlike the others it can never be null.
     */
    private long xpToNextLevel;
    private List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas;

    /**
     * Assigns each of the ten arguments directly, with no null check or copy.
     */
    public RemoteServiceSyncResult(List<Game> games, List<Move> moves, List<ChatMessage> chatMessages, LongSparseArray<Long> lastReadChatMessages, User user, LongSparseArray<Long> presence, List<ClaimableItem> claimableItems, String dailyDripPackageName, long xpToNextLevel, List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
        this.lastReadChatMessages = lastReadChatMessages;
        this.user = user;
        this.presence = presence;
        this.claimableItems = claimableItems;
        this.dailyDripPackageName = dailyDripPackageName;
        this.xpToNextLevel = xpToNextLevel;
        this.customTilesetMetaDatas = customTilesetMetaDatas;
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
        return user;
    }

    /**
     * Despite the different name, this writes the same field that getUser reads.
     */
    public void setCurrentUser(User user) {
        this.user = user;
    }

    public List<ClaimableItem> getClaimableItems() {
        return claimableItems;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    public long getXpToNextLevel() {
        return xpToNextLevel;
    }

    public List<CustomTilesetMetaDataDatabaseModel> getCustomTilesetMetaDatas() {
        return customTilesetMetaDatas;
    }
}
