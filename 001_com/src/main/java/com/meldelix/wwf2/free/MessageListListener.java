package com.meldelix.wwf2.free;

/**
 * What the message list asks of its host: close the list, or open a game's chat or the opponent's
 * profile (a game id and the opponent's user id each).
 */
public interface MessageListListener {

    void dismiss();

    void openChat(long gameId, long opponentId);

    void openTheirProfile(long gameId, long opponentId);
}
