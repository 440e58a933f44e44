/*
 * Base for stored model objects: it keeps a local integer primary key, where zero means not yet
 * assigned, and leaves serverId to subclasses.
 */
package com.meldelix.words2.base.localstorage;

public abstract class ModelObject implements IModelObject {
    private int mPrimaryKey;

    public ModelObject(){
    }

    public ModelObject(int primaryKey) {
        mPrimaryKey = primaryKey;
    }

    @Override
    public void setPrimaryKey(int primaryKey) {
        // A key can be set only once. From 0 any value is accepted, and repeating the same value
        // is allowed. With key 5 set, both setPrimaryKey(7) and setPrimaryKey(0) throw.
        if (mPrimaryKey != 0 && mPrimaryKey != primaryKey) {
            throw new IllegalArgumentException("Primary Key (" + mPrimaryKey + ") is already set on this object. It cannot be changed to " + primaryKey + ".");
        }

        mPrimaryKey = primaryKey;
    }

    @Override
    public abstract long serverId();

    public int getPrimaryKey() {
        return mPrimaryKey;
    }
}
