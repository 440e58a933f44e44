/*
 * Checked exception whose message names the item id and the requested use count.
 */
package com.meldelix.wwf3.inventory.data;

public class InsufficientInventoryException extends Exception {
    public InsufficientInventoryException(String itemId, long requestedUseCount) {
        super("Not enough inventory of " + itemId + " for uses: " + requestedUseCount);
    }
}
