/*
 * Declares one call that sends a move for a game, with its coordinates, word, index, checksum and
 * extra data, and delivers the resulting Move through the callback.
 */
package com.meldelix.words2.move.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

/**
 * Interface to the provider for all the moves detail.
 */
public interface MoveProvider {

  void sendMove(long pGameId, long pLastKnownMoveId, int pX1, int pY2, int pX2, int pY1, String pWord,
                int pMoveIndex, boolean pServerCreateGameOverMove, int pChecksum, List<Map<String, Object>> pDicts,
                Map<String, String> pCustomProperties, IRemoteServiceCallback<Move> pICallback);
}
