/*
 * Holds the named preferences file for pending inventory data and decodes the queued item uses
 * stored there as JSON, falling back to an empty list when nothing has been stored.
 */
package com.meldelix.wfframework.inventory;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.toybox.gson.GsonProvider;

import javax.inject.Inject;
import javax.inject.Named;

public class PendingInventoryStorage {
    static final String KEY_PREFERENCES_PENDING_INVENTORY_ITEM_USES = "pending_inventory_item_uses";
    /**
     * Default for an empty queue; clearPendingInventoryItemUses writes it back.
     */
    static final String PENDING_INVENTORY_ITEM_USES_EMPTY = "{ \"useInventoryItemDatas\": [] }";

    final SharedPreferences preferences;

    @Inject
    PendingInventoryStorage(@Named("pending_inventory") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    final UseInventoryItemDatas loadPendingUses() {
        final String json = preferences.getString(
                KEY_PREFERENCES_PENDING_INVENTORY_ITEM_USES,
                PENDING_INVENTORY_ITEM_USES_EMPTY
        );

        // Must be the same named instance the repository serializes with.
        final Gson gson = GsonProvider.getInstance("service_converter_gson_instance");
        return gson.fromJson(json, UseInventoryItemDatas.class);
    }

}
