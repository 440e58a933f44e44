/*
 * Checked exception for a model lookup that finds nothing; its constructors build the message from
 * the model class and the id that was used.
 */
package com.meldelix.words2.base.localstorage;

public class ModelObjectNotFoundException extends Exception {

    private static final long serialVersionUID = 281049607001625253L;

    public ModelObjectNotFoundException() {
    }

    /**
     * Overloads differ only by long versus int, so the argument's static type picks the wording.
     * 42L gives "Could not find ModelObject for id: '42'.", while 42 gives "...for primary key:
     * '42'.". Forms without a class report ModelObject as the type name.
     */
    public ModelObjectNotFoundException(long modelId) {
        this(ModelObject.class, modelId);
    }

    public <T extends ModelObject> ModelObjectNotFoundException(Class<T> classObj, long modelId) {
        this(classObj, modelId, null);
    }

    public <T extends ModelObject> ModelObjectNotFoundException(Class<T> classObj, long modelId, Throwable t) {
        this("Could not find " + classObj.getSimpleName() + " for id: '" + modelId + "'.", t);
    }

    public ModelObjectNotFoundException(int primaryKey) {
        this(ModelObject.class, primaryKey);
    }

    public <T extends ModelObject> ModelObjectNotFoundException(Class<T> classObj, int primaryKey) {
        this(classObj, primaryKey, null);
    }

    public <T extends ModelObject> ModelObjectNotFoundException(Class<T> classObj, int primaryKey, Throwable t) {
        this("Could not find " + classObj.getSimpleName() + " for primary key: '" + primaryKey + "'.", t);
    }

    public ModelObjectNotFoundException(String message) {
        super(message);
    }

    public ModelObjectNotFoundException(Throwable ex) {
        super(ex);
    }

    public ModelObjectNotFoundException(String message, Throwable t) {
        super(message, t);
    }
}
