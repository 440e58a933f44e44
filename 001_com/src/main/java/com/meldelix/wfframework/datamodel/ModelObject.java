package com.meldelix.wfframework.datamodel;

/**
 * The framework's model objects are also the app's stored objects (com.meldelix.wwf3.base.localstorage.ModelObject,
 * which names the server id serverId()), so one storage base takes both.
 */
public abstract class ModelObject extends com.meldelix.wwf3.base.localstorage.ModelObject {
    /**
     * 0 means no database key has been assigned yet.
     */
    private int mPrimaryKey;

    public ModelObject() { }

    public ModelObject(int primaryKey) {
        mPrimaryKey = primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        // A key can be set once; setting the same value again is allowed, while a different value
        // throws.
        if (mPrimaryKey != 0 && mPrimaryKey != primaryKey) {
            throw new IllegalArgumentException("Primary Key (" + mPrimaryKey + ") is already set on this object. It cannot be changed to " + primaryKey + ".");
        }

        mPrimaryKey = primaryKey;
    }

    public int getPrimaryKey() {
        return mPrimaryKey;
    }

    public abstract long getServerId();

    @Override
    public long serverId() {
        return getServerId();
    }
}
