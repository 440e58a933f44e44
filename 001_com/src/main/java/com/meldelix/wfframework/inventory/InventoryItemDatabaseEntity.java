/*
 * Holds one stored inventory row: a string key, a count of remaining uses and an optional expiry
 * parsed from an ISO 8601 string. The three constructors take their data from plain values, from a
 * JSON item object, or from plain values plus a row id handed to ModelObject. Each one treats a
 * null or empty expiry string as having no expiry.
 */
package com.meldelix.wfframework.inventory;

import android.text.TextUtils;

import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * A <code>ModelObject</code> used by {@link InventoryRepository} to mirror the way this information is written
 * to disk.
 * Represents a single inventory item with a string-based key, quantity of uses remaining, and an expiry date.
 */
public class InventoryItemDatabaseEntity extends ModelObject {
    private final String key;
    private final long quantity;
    private final Date expiry;

    /**
     * Builds an entity with no row id from plain values; InventoryItemMapper uses this form when
     * it turns an InventoryItem back into a row.
     */
    public InventoryItemDatabaseEntity(String key, long quantity, String expiry) {
        this.key = key;
        this.quantity = quantity;
        if (!TextUtils.isEmpty(expiry)) {
            this.expiry = DateUtils.dateFromISO8601(expiry);
        } else {
            this.expiry = null;
        }
    }

    /**
     * Reads "uses" (default 0) and "expires" from the JSON object. An object with no "uses" field
     * gives a quantity of 0, while a null object gives a quantity of 1.
     */
    public InventoryItemDatabaseEntity(String key, JSONObject inventoryItem) {
        this.key = key;
        if (inventoryItem != null) {
            this.quantity = inventoryItem.optInt("uses", 0);
            // With a null fallback, optString yields null when "expires" is absent, and
            // TextUtils.isEmpty treats that the same as an empty string.
            String expiryDate = inventoryItem.optString("expires", null);
            if (!TextUtils.isEmpty(expiryDate)) {
                this.expiry = DateUtils.dateFromISO8601(expiryDate);
            } else {
                this.expiry = null;
            }
        } else {
            // Without an item object, just use one and don't set an expiration date.
            this.quantity = 1;
            this.expiry = null;
        }
    }

    /**
     * Same as the first constructor, but passes the id to ModelObject for rows that already have
     * one.
     */
    public InventoryItemDatabaseEntity(int id, String key, long quantity, String expiry) {
        super(id);
        this.key = key;
        this.quantity = quantity;
        if (!TextUtils.isEmpty(expiry)) {
            this.expiry = DateUtils.dateFromISO8601(expiry);
        } else {
            this.expiry = null;
        }
    }

    @Override
    public long getServerId() {
        // Inventory rows carry no server id, so this reports 0 for every entity.
        return 0;
    }

    public String getKey() {
        return key;
    }

    public long getQuantity() {
        return quantity;
    }

    public Date getExpiry() {
        return expiry;
    }


    @Override
    public String toString() {
        StringBuilder description = new StringBuilder();
        // Example: key tile_swap_plus with 3 uses and no expiry renders as
        // "<com.meldelix.wfframework.inventory.InventoryItemDatabaseEntity: tile_swap_plus (3) (no
        // expiration date)>".
        description.append("<").append(this.getClass().getName()).append(": ");
        description.append(getKey()).append(" ").append("(").append(getQuantity()).append(") ");
        description.append("(").append(getExpiry() == null ? "no expiration date" : getExpiry().toString())
                .append(")>");

        return description.toString();
    }
}
