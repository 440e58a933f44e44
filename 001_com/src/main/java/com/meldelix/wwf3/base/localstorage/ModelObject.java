/*
 * Abstract base for stored objects, holding an int primary key and requiring each subclass to give
 * a server id.
 */
package com.meldelix.wwf3.base.localstorage;

/**
 * The base class for all storage elements
 */
public abstract class ModelObject implements IModelObject {
  private int mPrimaryKey;

  public ModelObject(int primaryKey) {
    mPrimaryKey = primaryKey;
  }

  public ModelObject() {

  }

  public int getPrimaryKey() {
    return mPrimaryKey;
  }

  @Override
  public void setPrimaryKey(int pk) {
    // 0 counts as unset. Setting 7 and then 7 again is allowed, but setting 7 and then 8 throws.
    if (mPrimaryKey != 0 && mPrimaryKey != pk) {
      throw new IllegalArgumentException(new StringBuilder()
        .append("Primary Key (").append(mPrimaryKey).append(") is already set on this object. It cannot be changed to ").append(pk).append(".").toString());
    }
    mPrimaryKey = pk;
  }

  @Override
  public abstract long serverId();
}
