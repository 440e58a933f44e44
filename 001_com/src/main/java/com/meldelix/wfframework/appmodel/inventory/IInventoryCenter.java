package com.meldelix.wfframework.appmodel.inventory;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.InventoryItem;

import java.util.List;

/**
 * Contract for reading and spending the current user's inventory items.
 */
public interface IInventoryCenter {

    /**
     * Must run before any other method so the implementation has its context.
     */
    public void init(Context context);

    /**
     * Does the current user have in game ads disabled?
     */
    public boolean hasNoAds();

    /**
     * Is an inventory item currently available for use based on it's count being
     * greater than zero.
     */
    public boolean isInventoryItemAvailable(String inventoryItemId);

    /**
     * Get the current count of the passed in inventory item.
     */
    public int getInventoryItemCount(String inventoryItemId);

    /**
     * Use a specific inventory item. Once this method is called the specific item is
     * modified on the server and
     * the user refreshed with the new inventory item data.
     *
     */
    public void useInventoryItem(String inventoryItemId, long quantity, final AppModelCallback<Boolean> callback);

    /**
     * Returns all inventory items a player may own.
     *
     */
    public List<InventoryItem> getInventoryItems();

}
