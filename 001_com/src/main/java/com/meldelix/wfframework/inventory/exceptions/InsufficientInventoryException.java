package com.meldelix.wfframework.inventory.exceptions;

/**
 * Exception which is thrown when the local or server inventory has less uses of an item
 * than the user attempts to take
 */
public class InsufficientInventoryException extends Exception {
    /**
     * The message names the item and the requested quantity, so callers should pass the number of
     * uses asked for.
     */
    public InsufficientInventoryException(String itemName, long quantity) {
        super("Not enough inventory of " + itemName + " for uses: " + quantity);
    }
}
