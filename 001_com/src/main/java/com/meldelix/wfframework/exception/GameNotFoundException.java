/*
 * Not-found exception for Game records. Its id constructors let the parent build a message with
 * Game as the type name, and the rest pass a message or cause straight through.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.Game;

public class GameNotFoundException extends ModelObjectNotFoundException {

    public GameNotFoundException() {
        super();
    }

    public GameNotFoundException(long id) {
        super(Game.class, id);
    }

    public GameNotFoundException(long id, Throwable cause) {
        super(Game.class, id, cause);
    }

    /**
     * A plain int argument selects this overload rather than the long one, and the message then
     * says "primary key". For example, 7 gives "Could not find Game for primary key: '7'."
     */
    public GameNotFoundException(int id) {
        super(Game.class, id);
    }

    public GameNotFoundException(int id, Throwable cause) {
        super(Game.class, id, cause);
    }

    public GameNotFoundException(String message) {
        super(message);
    }

    public GameNotFoundException(Throwable cause) {
        super(cause);
    }

    public GameNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
