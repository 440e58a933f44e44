/*
 * Signals that a User is not found in local storage; constructors either name the User class with
 * its local primary key, optionally with a cause, or pass a message or cause unchanged to
 * ModelObjectNotFoundException.
 */
package com.meldelix.wwf3.user.data;
import com.meldelix.words2.user.data.User;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class UserNotFoundException extends ModelObjectNotFoundException {

    /**
     * Fixed so serialized instances stay readable; changing it breaks deserialization of earlier
     * ones.
     */
    private static final long serialVersionUID = -8663657309279144334L;

    public UserNotFoundException () {
        super();
    }

    /**
     * @param localPrimaryKey Local primary key of the unfound object
     */
    public UserNotFoundException (long localPrimaryKey) {
        super(User.class, localPrimaryKey);
    }

    public UserNotFoundException (long localPrimaryKey, Throwable cause) {
        super(User.class, localPrimaryKey, cause);
    }

    /**
     * @param localPrimaryKey Local primary key of the unfound object
     */
    public UserNotFoundException (int localPrimaryKey) {
        // An int key selects this overload rather than being widened to the long one.
        super(User.class, localPrimaryKey);
    }

    public UserNotFoundException (int localPrimaryKey, Throwable cause) {
        super(User.class, localPrimaryKey, cause);
    }

    public UserNotFoundException (String detailMessage) {
        super(detailMessage);
    }

    public UserNotFoundException (Throwable throwable) {
        super(throwable);
    }

    public UserNotFoundException (String detailMessage, Throwable cause) {
        super(detailMessage,cause);
    }

}
