/*
 * Holds the current claimable items in memory, keyed by id in insertion order, and publishes
 * changes over two relays. A full refresh goes through updateInventory, or through
 * updateInventoryFromResults, which maps server results first. The refresh empties the map,
 * reinserts and emits each item, then emits a snapshot of the whole map. insert, remove and clear
 * change the map without emitting anything.
 */
package com.meldelix.words2.claimable.data;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.inventory.data.InventoryItemsResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ClaimableRepository {

    private final ClaimableItemMapper mapper;
    /**
     * The map is synchronized so that single get, put and remove calls from different threads
     * don't interleave, and LinkedHashMap keeps getAllClaimableItems in insertion order.
     */
    private Map<Long, ClaimableItem> claimableItems;
    private PublishRelay<ClaimableItem> itemReceivedRelay;
    private PublishRelay<Map<Long, ClaimableItem>> inventoryRelay;

    @Inject
    public ClaimableRepository(ClaimableItemMapper claimableItemMapper) {
        this.mapper = claimableItemMapper;
        this.claimableItems = Collections.synchronizedMap(new LinkedHashMap<>());
        this.itemReceivedRelay = PublishRelay.create();
        this.inventoryRelay = PublishRelay.create();
    }

    public void clear() {
        claimableItems = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    public Observable<ClaimableItem> getClaimableItemReceivedObservable() {
        return itemReceivedRelay.asObservable();
    }

    public Observable<Map<Long, ClaimableItem>> getClaimableInventoryObservable() {
        return inventoryRelay.asObservable();
    }

    public void insert(ClaimableItem item) {
        claimableItems.put(item.id(), item);
    }

    public void remove(long id) {
        claimableItems.remove(id);
    }

    public ClaimableItem getClaimableItem(long claimableId) {
        return claimableItems.get(claimableId);
    }

    @NonNull
    public List<ClaimableItem> getAllClaimableItems() {
        return new ArrayList<>(claimableItems.values());
    }

    public void updateInventoryFromResults(List<InventoryItemsResult.ClaimableItemResult> results) {
        List<ClaimableItem> claimableItems = new ArrayList<>();
        for (InventoryItemsResult.ClaimableItemResult claimableItemResult: results) {
            claimableItems.add(mapper.tranform(claimableItemResult));
        }

        updateInventory(claimableItems);
    }

    public void updateInventory(List<ClaimableItem> claimableItems) {
        this.claimableItems.clear();

        for (ClaimableItem item : claimableItems) {
            insert(item);
            // Each item is emitted as soon as it is stored; if two items share an id, both are
            // emitted but only the later one stays in the map.
            itemReceivedRelay.call(item);
        }

        // The snapshot is a HashMap copy, so subscribers get an independent map that does not keep
        // insertion order.
        inventoryRelay.call(new HashMap<>(this.claimableItems));
    }
}
