package com.meldelix.wfframework.appmodel.game;

/**
 * Outcome of addIncomingMove.
 */
public enum IGameManager$AddIncomingMoveResult {
    NewMove,
    /**
     * Stored history was rebuilt because the server's move differed from the one held.
     */
    ReplacesExistingMoves,
    /**
     * The move was already held, or a local move conflicted with a held one and was ignored.
     */
    DuplicateMove
}
