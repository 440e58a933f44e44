/*
 * Declares a protocol contract for adding a swap-plus partial move to a game.
 */
package com.meldelix.words2.move.ui;

import com.meldelix.words2.protocol.IProtocol;

public interface MoveProtocol extends IProtocol {
  void addSwapPlusPartialMove(long aGameId, String aRack, int aSlot1, int aSlot2, long aGigId);
}
