/*
 * Holds one stored inventory row: a key, a quantity and an optional expiry date parsed from an ISO
 * 8601 string. Each constructor sets the final fields once. The two JSON constructors read a
 * "uses" count and an "expires" string from an item object, and the id constructor also passes a
 * row id to ModelObject. InventoryItemMapper converts between this class and InventoryItem, and
 * InventoryRepository saves and reads it through its database storage.
 */
package com.meldelix.words2.inventory.data;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * db entity for inventory items. Used for db storage; it is mapped to and from the InventoryItem
 * value class by InventoryItemMapper.
 */
public class InventoryItemDatabaseEntity extends ModelObject {
    private final String key; // Inventory item key
    private final long quantity;
    private final Date expiry;

    public InventoryItemDatabaseEntity(String key, long quantity, String expiresISO8601) {
        this.key = key;
        this.quantity = quantity;
        // A null or empty string means no expiry, so getExpiry returns null instead of a parsed
        // date.
        if (!TextUtils.isEmpty(expiresISO8601)) {
            expiry = DateUtils.dateFromISO8601(expiresISO8601);
        } else {
            expiry = null;
        }
    }

    @Deprecated
    public InventoryItemDatabaseEntity(String key, JSONObject itemJson) {
        this.key = key;
        // A null JSON object gives quantity 1 with no expiry, while an object without "uses" gives
        // 0; optInt narrows the count to int.
        if (itemJson != null) {
            quantity = itemJson.optInt("uses", 0);
            final String expiresISO8601 = itemJson.optString("expires", null);
            if (!TextUtils.isEmpty(expiresISO8601)) {
                expiry = DateUtils.dateFromISO8601(expiresISO8601);
            } else {
                expiry = null;
            }
        } else {
            quantity = 1L;
            expiry = null;
        }
    }

    public InventoryItemDatabaseEntity(String key, JsonElement itemJson) {
        this.key = key;
        if (itemJson != null) {
            // getAsJsonObject throws IllegalStateException when the element is not a JSON object,
            // and getAsInt below throws when "uses" is not numeric.
            final JsonObject itemJsonObject = itemJson.getAsJsonObject();

            if (itemJsonObject.has("uses")) {
                quantity = itemJsonObject.get("uses").getAsInt();
            } else {
                quantity = 0;
            }

            String expiresISO8601 = null;

            // Only a primitive "expires" is read, so a JSON null or a nested value leaves the
            // expiry null instead of reaching getAsString.
            if (itemJsonObject.has("expires") && itemJsonObject.get("expires").isJsonPrimitive()) {
                expiresISO8601 = itemJsonObject.get("expires").getAsString();
            }

            if (!TextUtils.isEmpty(expiresISO8601)) {
                expiry = DateUtils.dateFromISO8601(expiresISO8601);
            } else {
                expiry = null;
            }
        } else {
            quantity = 1L;
            expiry = null;
        }
    }

    public InventoryItemDatabaseEntity(int id, String key, long quantity, String expiresISO8601) {
        // Passes the row id up to ModelObject; the other constructors use ModelObject's
        // no-argument constructor.
        super(id);
        this.key = key;
        this.quantity = quantity;
        if (!TextUtils.isEmpty(expiresISO8601)) {
            expiry = DateUtils.dateFromISO8601(expiresISO8601);
        } else {
            expiry = null;
        }
    }

    @Override
    public long serverId() {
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
        return "<" + this.getClass().getName() + ": " + getKey() + " (" + getQuantity() + ") (" + (getExpiry() == null ? "no expiration date" : getExpiry().toString()) + ")>";
    }

}
