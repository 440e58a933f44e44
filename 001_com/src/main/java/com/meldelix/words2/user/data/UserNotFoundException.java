/*
 * Signals that a User could not be found. When built from an id, it passes User.class and that id
 * to the generic model-not-found exception; the other constructors forward a message or a cause
 * unchanged.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

public class UserNotFoundException extends ModelObjectNotFoundException
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the class layout
     * stays the same.
     */
    private static final long serialVersionUID = -8663657309279144334L;

    public UserNotFoundException()
    {
        super();
    }

    public UserNotFoundException(long objectId)
    {
        super(User.class, objectId);
    }

    public UserNotFoundException(long objectId, Throwable throwable)
    {
        super(User.class, objectId, throwable);
    }

    /**
     * The int and long id overloads both forward to the superclass with User.class.
     */
    public UserNotFoundException(int objectId)
    {
        super(User.class, objectId);
    }

    public UserNotFoundException(int objectId, Throwable throwable)
    {
        super(User.class, objectId, throwable);
    }

    public UserNotFoundException(String s)
    {
        super(s);
    }

    public UserNotFoundException(Throwable cause)
    {
        super(cause);
    }

    public UserNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
