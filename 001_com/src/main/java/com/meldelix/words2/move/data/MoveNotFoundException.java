/*
 * Reports a move that could not be found, passing each constructor through to
 * ModelObjectNotFoundException and adding Move.class for the id-based forms. One overload takes a
 * long game id and another an int move index, so the argument's static type decides which
 * constructor runs.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

public class MoveNotFoundException extends ModelObjectNotFoundException {

    private static final long serialVersionUID = 54950180753802632L;

    public MoveNotFoundException() {
        super();
    }

    public MoveNotFoundException(long pGameId) {
        super(Move.class, pGameId);
    }

    public MoveNotFoundException(long pGameId, Throwable pThrowable) {
        super(Move.class, pGameId, pThrowable);
    }

    public MoveNotFoundException(int pMoveIndex) {
        super(Move.class, pMoveIndex);
    }

    public MoveNotFoundException(int pMoveIndex, Throwable pThrowable) {
        super(Move.class, pMoveIndex, pThrowable);
    }

    public MoveNotFoundException(String pDetailMessage) {
        super(pDetailMessage);
    }

    public MoveNotFoundException(Throwable pThrowable) {
        super(pThrowable);
    }

    public MoveNotFoundException(String pDetailMessage, Throwable pThrowable) {
        super(pDetailMessage, pThrowable);
    }
}
