package com.meldelix.words2.moves.protocol;

import com.meldelix.wwf3.protocol.IProtocol;

/**
 * Protocol for reporting swap-plus-partial moves made by the player.
 */
public interface MoveProtocol extends IProtocol
{
    /**
     * Reports one swap-plus-partial move against the game identified by gameId.
     */
    void addSwapPlusPartialMove(long gameId, String tiles, int swapIndex, int partialIndex, long timeStamp);
}
