/*
 * Carries the games, moves and chat messages returned by a resync as a mutable holder. The lists
 * are stored by reference, so this result and whoever built it share the same list objects.
 */
package com.meldelix.words2.base.remoteservice;

import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;

import java.util.List;

public class RemoteServiceResyncResult {
    private List<Game> games;
    private List<Move> moves;
    private List<ChatMessage> chatMessages;

    /**
     * No argument is checked or copied, so each getter returns exactly what was passed in,
     * including null.
     */
    public RemoteServiceResyncResult(List<Game> games, List<Move> moves, List<ChatMessage> chatMessages) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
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
}
