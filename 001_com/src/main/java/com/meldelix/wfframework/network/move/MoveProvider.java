package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

/**
 * Submits a move of a game, reporting the move the server recorded through the callback.
 */
public interface MoveProvider {
    /**
     * Returns nothing; the recorded move or the failure arrives only through the callback.
     */
    void sendMove(long gameId, long previousMoveId, int numSwaps, int numTiles, int type, int submitType, String words,
                  int score, int moveNumber, List<Map<String, Object>> moveData, Map<String, String> moveTrackingMap,
                  IRemoteServiceCallback<Move> callback);
}
