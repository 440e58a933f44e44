/*
 * Hands a single move to the move manager when run. The move is wrapped in a one-element immutable
 * list, because the manager's handler takes a list of moves.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.domain.MoveManager;

import java.util.Collections;

public final class IncomingMoveTask implements Runnable {

    public final MoveManager moveManager;
    public final Move move;

    public IncomingMoveTask(final MoveManager moveManager,
                            final Move move) {
        this.moveManager = moveManager;
        this.move = move;
    }

    @Override
    public final void run() {
        moveManager.handleIncomingMoves(Collections.singletonList(move), true);
    }
}
