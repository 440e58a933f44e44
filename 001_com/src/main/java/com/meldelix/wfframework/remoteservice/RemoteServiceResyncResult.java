/*
 * Holds the games, moves and chat messages that ISerializer.parseResyncData returns for a resync
 * response array. It is a smaller counterpart of RemoteServiceSyncResult. The constructor and
 * setters store the given list references directly without copying, so this holder and its callers
 * share the same list objects. A field is null if null was passed for it.
 */
package com.meldelix.wfframework.remoteservice;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;

import java.util.List;

public class RemoteServiceResyncResult {
    private List<Game> games;
    private List<Move> moves;
    private List<ChatMessage> chatMessages;

    public RemoteServiceResyncResult(List<Game> games,
                                     List<Move> moves,
                                     List<ChatMessage> chatMessages) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
    }

    public List<Game> getGames() {
        return this.games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public List<Move> getMoves() {
        return this.moves;
    }

    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }

    public List<ChatMessage> getChatMessages() {
        return this.chatMessages;
    }

    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }
}
