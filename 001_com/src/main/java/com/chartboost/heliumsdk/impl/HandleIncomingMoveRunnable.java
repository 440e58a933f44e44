/*
 * Deferred task that passes one move to a move manager as a single-element list, with the flag
 * false.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.domain.MoveManager;

import java.util.Collections;

public final class HandleIncomingMoveRunnable implements Runnable {

    public final MoveManager manager;
    public final Move move;

    public HandleIncomingMoveRunnable(MoveManager manager, Move move) {
        this.manager = manager;
        this.move = move;
    }

    @Override
    public final void run() {
        // The list is immutable, so any attempt by the manager to change it throws.
        manager.handleIncomingMoves(Collections.singletonList(move), false);
    }
}
