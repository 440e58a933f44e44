/*
 * Checked base exception for lookups that find no model object, with a message built from a
 * ModelObject subclass's simple name and an id. Each typed constructor ends in the (String,
 * Throwable) one. Long ids are worded "id" and int ids "primary key". The typed, no-argument and
 * cause-only constructors are package-private, so only code in this package can call them.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.ModelObject;

public class ModelObjectNotFoundException extends Exception {

    ModelObjectNotFoundException(){
        super();
    }

    public ModelObjectNotFoundException(long id) {
        // Without a type, ModelObject itself is named. For example, 5L gives "Could not find
        // ModelObject for id: '5'."
        this(ModelObject.class, id);
    }

    <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, long id) {
        this(type, id, null);
    }

    <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, long id, Throwable cause) {
        // The cause is null when the call comes through the two-argument typed constructor.
        this("Could not find " + type.getSimpleName() + " for id: '" + id + "'." , cause);
    }

    public ModelObjectNotFoundException(int id) {
        this(ModelObject.class, id);
    }

    <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, int id) {
        this(type, id, null);
    }

    <T extends ModelObject> ModelObjectNotFoundException(Class<T> type, int id, Throwable cause) {
        this("Could not find " + type.getSimpleName() + " for primary key: '" + id + "'." , cause);
    }

    public ModelObjectNotFoundException(String message) {
        super(message);
    }

    ModelObjectNotFoundException(Throwable cause) {
        super(cause);
    }

    ModelObjectNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
