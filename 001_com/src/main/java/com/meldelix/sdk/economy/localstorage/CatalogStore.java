package com.meldelix.sdk.economy.localstorage;

import android.content.Context;

import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * The item catalog, kept as the catalog's JSON.
 */
public class CatalogStore extends DataHome {

    private static final String logTag = CatalogStore.class.getSimpleName();

    static final String CATALOG = "catalog";

    public CatalogStore(Context context) {
        helper = new LocalDatabaseHelper(context);
    }

    /**
     * Stores the new catalog. Unless wipe is set and when there is a current catalog, the new
     * catalog is merged into it: its items replace the current ones with the same code (deleted
     * ones remove them), and its categories, campaigns and experiments replace the current ones
     * when it has any. Returns whether the catalog was stored.
     */
    public synchronized boolean setCatalog(Catalog currentCatalog, Catalog newCatalog, boolean wipe) {
        // With wipe set, or with no current catalog, the new catalog is stored exactly as given.
        Catalog catalog = newCatalog;
        if (!wipe && currentCatalog != null) {
            // LinkedHashMap keeps the current order. A replaced code keeps its place, and new
            // codes go at the end. Example: current A,B plus new B',C gives A,B',C.
            Map<String, Item> items = new LinkedHashMap<String, Item>();
            for (Item item : currentCatalog.getItems()) {
                items.put(item.getCode(), item);
            }
            for (Item item : newCatalog.getAllItems()) {
                if (item.isDeleted()) {
                    items.remove(item.getCode());
                } else {
                    items.put(item.getCode(), item);
                }
            }
            // An empty list in the new catalog keeps the current one. Only a wipe can clear
            // categories, campaigns or experiments.
            catalog = new Catalog(
                    new ArrayList<>(newCatalog.getCategories().isEmpty() ? currentCatalog.getCategories() : newCatalog.getCategories()),
                    new ArrayList<>(newCatalog.getCampaigns().isEmpty() ? currentCatalog.getCampaigns() : newCatalog.getCampaigns()),
                    new ArrayList<Item>(items.values()),
                    new ArrayList<>(newCatalog.getExperiments().isEmpty() ? currentCatalog.getExperiments() : newCatalog.getExperiments()));
        }
        return store(catalog);
    }

    public synchronized Catalog getCatalog() {
        String stored = LocalDatabaseHelper.getValue(database, CATALOG);
        if (stored == null) {
            return null;
        }
        try {
            return Catalog.fromJsonString(stored);
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not read the catalog", e);
            return null;
        }
    }

    public synchronized void clearCatalog() {
        // After this, getCatalog returns null until a catalog is stored again.
        database.delete("key_value", "name = ?", new String[] { CATALOG });
    }

    /**
     * Sets the localized price the payment provider reported on the items with the given sku.
     */
    public synchronized boolean updateLocalizedPriceFromPaymentSource(String sku, Price price) {
        // Each read parses a fresh catalog from JSON, so changes to it only persist through store.
        Catalog catalog = getCatalog();
        if (catalog == null) {
            return false;
        }
        for (Item item : catalog.getAllItems()) {
            // sku must not be null. Every item with that sku is updated, not just the first, and
            // items without a sku never match.
            if (sku.equals(item.getSku())) {
                item.setLocalizedPrice(price);
            }
        }
        return store(catalog);
    }

    /**
     * Sets the original localized price the payment provider reported on the items with the given
     * sku.
     */
    public synchronized boolean updateOriginalPriceFromPaymentSource(String sku, Price price) {
        Catalog catalog = getCatalog();
        if (catalog == null) {
            return false;
        }
        for (Item item : catalog.getAllItems()) {
            // sku must not be null. Every item with that sku is updated, not just the first.
            if (sku.equals(item.getSku())) {
                item.setOriginalLocalizedPrice(price);
            }
        }
        return store(catalog);
    }

    private boolean store(Catalog catalog) {
        try {
            return LocalDatabaseHelper.putValue(database, CATALOG, catalog.toJsonString());
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store the catalog", e);
            return false;
        }
    }
}
