/*
 * Stateless singleton comparator that sorts moves by ascending game id. Moves of the same game are
 * then sorted by ascending move index.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.move.data.Move;

import java.util.Comparator;

/**
 * A Comparator that orders moves by game id and then by move index.
 */
public final class MoveOrderComparator implements Comparator {
    public static final MoveOrderComparator INSTANCE = new MoveOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        Move move = (Move) first;
        Move otherMove = (Move) second;
        // Explicit < and > checks return -1 or 1 directly rather than subtracting, so large ids
        // cannot overflow the result.
        if (move.getGameId() < otherMove.getGameId()) {
            return -1;
        }
        if (move.getGameId() > otherMove.getGameId()) {
            return 1;
        }
        return Integer.compare(move.getMoveIndex(), otherMove.getMoveIndex());
    }
}
