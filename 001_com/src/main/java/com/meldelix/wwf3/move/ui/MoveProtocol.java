/*
 * Declares the IProtocol contract for adding a partial move to a game, with one method for each
 * powerup kind: swap plus, tile boost powerup and tile boost streaks.
 */
package com.meldelix.wwf3.move.ui;

import com.meldelix.wwf3.protocol.IProtocol;

public interface MoveProtocol extends IProtocol {
    void addSwapPlusPartialMove(long gameId, String tileString, int moveIndex, int gameVersion, long position);
    void addTileBoostPowerupPartialMove(long gameId, String rackString, int movesRemaining, int powerupBonusMoves, long powerup);
    void addTileBoostStreaksPartialMove(long gameId, String rackString, int movesRemaining, int powerupBonusMoves, long powerup);
}
