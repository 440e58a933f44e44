/*
 * An exception for a model object that could not be fetched. Its constructors build messages from
 * the class's simple name. A long argument yields an "id" message, while an int yields a "primary
 * key" message.
 */
package com.meldelix.wwf3.base.localstorage;

/**
 * Methods attempt to fetch a valid model object requested but could not
 */
public class ModelObjectNotFoundException extends Exception {
  private static final long serialVersionUID = 281049607001625253L;

  public ModelObjectNotFoundException() {
  }

  public ModelObjectNotFoundException(String message) {
    super(message);
  }

  /**
   * ModelObjectNotFoundException(5L) gives "Could not find ModelObject for id: '5'."
   */
  public ModelObjectNotFoundException(long objectId) {
    this(ModelObject.class, objectId);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> objectClass, long objectId) {
    this(objectClass, objectId, null);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> objectClass, long objectId, Throwable throwable) {
    this(new StringBuilder()
      .append("Could not find ").append(objectClass.getSimpleName()).append(" for id: '").append(objectId).append("'.").toString(), throwable);
  }
  public ModelObjectNotFoundException(String message, Throwable throwable) {
    super(message, throwable);
  }

  public ModelObjectNotFoundException(Throwable throwable) {
    super(throwable);
  }

  /**
   * ModelObjectNotFoundException(5) picks this int overload and gives "Could not find ModelObject
   * for primary key: '5'."
   */
  public ModelObjectNotFoundException(int objectId) {
    this(ModelObject.class, objectId);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> objectClass, int primaryKey) {
    this(objectClass, primaryKey, null);
  }

  public <T extends ModelObject> ModelObjectNotFoundException(Class<T> objectClass, int primaryKey, Throwable throwable) {
    this(new StringBuilder()
      .append("Could not find ").append(objectClass.getSimpleName()).append(" for primary key: '")
      .append(primaryKey).append("'.").toString(), throwable);
  }
}
