/*
 * Reads the pending item uses, which are kept as one JSON string in a named SharedPreferences.
 * loadPendingUses parses that string with the shared Gson instance and defaults to an empty list
 * when the key is absent. InventoryRepository writes and clears the same key directly through the
 * package-private preferences field.
 */
package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;

import com.meldelix.words2.common.gson.GsonProvider;

import javax.inject.Inject;
import javax.inject.Named;

public class PendingInventoryStorage {
    static final String PENDING_INVENTORY_KEY = "pending_inventory_item_uses";
    static final String EMPTY_ADSF_ARRAY = "{ \"useInventoryItemDatas\": [] }";

    @Inject
    PendingInventoryStorage(@Named("pending_inventory") final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    final SharedPreferences preferences;

    final UseInventoryItemDatas loadPendingUses() {
        String jsonString = preferences.getString(PENDING_INVENTORY_KEY, EMPTY_ADSF_ARRAY);
        return GsonProvider.getInstance("service_converter_gson_instance").fromJson(jsonString, UseInventoryItemDatas.class);
    }
}
