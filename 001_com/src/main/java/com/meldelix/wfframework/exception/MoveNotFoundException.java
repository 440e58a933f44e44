/*
 * Not-found exception for Move records. Its id constructors let the parent build a message with
 * Move as the type name, and the rest pass a message or cause straight through.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.Move;

public class MoveNotFoundException extends ModelObjectNotFoundException {

    public MoveNotFoundException() {
        super();
    }

    public MoveNotFoundException(long id) {
        super(Move.class, id);
    }

    public MoveNotFoundException(long id, Throwable cause) {
        super(Move.class, id, cause);
    }

    /**
     * A plain int argument selects this overload rather than the long one, and the message then
     * says "primary key". For example, 3 gives "Could not find Move for primary key: '3'."
     */
    public MoveNotFoundException(int id) {
        super(Move.class, id);
    }

    public MoveNotFoundException(int id, Throwable cause) {
        super(Move.class, id, cause);
    }

    public MoveNotFoundException(String message) {
        super(message);
    }

    public MoveNotFoundException(Throwable cause) {
        super(cause);
    }

    public MoveNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
