/*
 * Not-found exception for User records. Its id constructors let the parent build a message with
 * User as the type name, and the rest pass a message or cause straight through.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.User;

public class UserNotFoundException extends ModelObjectNotFoundException {

    public UserNotFoundException() {
        super();
    }

    public UserNotFoundException(long id) {
        super(User.class, id);
    }

    public UserNotFoundException(long id, Throwable cause) {
        super(User.class, id, cause);
    }

    /**
     * A plain int argument selects this overload rather than the long one, and the message then
     * says "primary key". For example, 9 gives "Could not find User for primary key: '9'."
     */
    public UserNotFoundException(int id) {
        super(User.class, id);
    }

    public UserNotFoundException(int id, Throwable cause) {
        super(User.class, id, cause);
    }

    public UserNotFoundException(String message) {
        super(message);
    }

    public UserNotFoundException(Throwable cause) {
        super(cause);
    }

    public UserNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
