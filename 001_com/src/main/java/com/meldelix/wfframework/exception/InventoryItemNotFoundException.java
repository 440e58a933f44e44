/*
 * Not-found exception for inventory items. Its id constructors name InventoryItemDatabaseEntity in
 * the parent's message, and the rest forward a message or cause.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.inventory.InventoryItemDatabaseEntity;

public class InventoryItemNotFoundException extends ModelObjectNotFoundException {

    public InventoryItemNotFoundException() {
        super();
    }

    /**
     * This call compiles only because InventoryItemDatabaseEntity satisfies the parent's
     * ModelObject bound. For example, 42L gives "Could not find InventoryItemDatabaseEntity for
     * id: '42'."
     */
    public InventoryItemNotFoundException(long id) {
        super(InventoryItemDatabaseEntity.class, id);
    }

    public InventoryItemNotFoundException(long id, Throwable cause) {
        super(InventoryItemDatabaseEntity.class, id, cause);
    }

    /**
     * An int argument lands here, and the message says "primary key" instead of "id".
     */
    public InventoryItemNotFoundException(int id) {
        super(InventoryItemDatabaseEntity.class, id);
    }

    public InventoryItemNotFoundException(int id, Throwable cause) {
        super(InventoryItemDatabaseEntity.class, id, cause);
    }

    public InventoryItemNotFoundException(String message) {
        super(message);
    }

    public InventoryItemNotFoundException(Throwable cause) {
        super(cause);
    }

    public InventoryItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
