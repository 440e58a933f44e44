/*
 * Checked exception whose message names the inventory key and the number of uses that could not be
 * covered.
 */
package com.meldelix.words2.inventory.data;

public class InsufficientInventoryException extends Exception {
    public InsufficientInventoryException(String inventoryItemKey, long numberOfInventoryItemsRequested) {
        super("Not enough inventory of " + inventoryItemKey + " for uses: " + numberOfInventoryItemsRequested);
    }
}
