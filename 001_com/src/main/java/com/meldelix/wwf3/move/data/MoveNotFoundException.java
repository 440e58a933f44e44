/*
 * Signals that a Move is missing from local storage; each constructor forwards to
 * ModelObjectNotFoundException, and the id and index variants also pass Move.class to name the
 * object type.
 */
package com.meldelix.wwf3.move.data;
import com.meldelix.words2.move.data.Move;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class MoveNotFoundException extends ModelObjectNotFoundException
{
    private static final long serialVersionUID = 54950180753802632L;

    public MoveNotFoundException() {
        super();
    }

    public MoveNotFoundException(long pModelObjectId) {
        super(Move.class, pModelObjectId);
    }

    public MoveNotFoundException(long pModelObjectId, Throwable pThrowable) {
        super(Move.class, pModelObjectId, pThrowable);
    }

    /**
     * Chosen for int arguments: new MoveNotFoundException(5) lands here as an index, while 5L
     * selects the long id constructor.
     */
    public MoveNotFoundException(int pModelObjectIndex) {
        super(Move.class, pModelObjectIndex);
    }

    public MoveNotFoundException(int pModelObjectIndex, Throwable pThrowable) {
        super(Move.class, pModelObjectIndex, pThrowable);
    }

    public MoveNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public MoveNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public MoveNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
