/*
 * A deferred task that hands one move to the move manager reached through the given callback,
 * wrapped as a one-element list of incoming moves.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.move.data.Move;

import java.util.Collections;

public final class IncomingMoveRunnable implements Runnable {
    public final SubmitMoveCallback handler;
    public final Move move;

    @Override
    public final void run() {
        // Collections.singletonList is immutable, so handleIncomingMoves must not add to or remove
        // from it.
        this.handler.moveManager.handleIncomingMoves(Collections.singletonList(this.move), false);
    }

    public IncomingMoveRunnable(SubmitMoveCallback submitMoveCallback, Move move) {
        this.handler = submitMoveCallback;
        this.move = move;
    }
}
