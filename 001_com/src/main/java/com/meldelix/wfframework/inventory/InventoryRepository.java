/*
 * Keeps inventory items in a local database and pending data in a preferences store, and announces
 * changes by pushing the changed item key through a shared relay. Writers such as save,
 * setQuantity, updateInventory and setPendingCoinBalance update storage first and then emit the
 * key. Readers such as getInventoryItemObservable and getPendingCoinBalanceObservable start with
 * the current value, then filter the relay for their key and re-read storage. Item uses go to the
 * server through the provider, and uses that must be retried are appended as JSON to the pending
 * store until cleared.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class InventoryRepository {

    /**
     * Key of the coin item; it is also the preferences key for the pending coin balance and the
     * relay value that wakes pending-balance subscribers.
     */
    static final String coinKey = InventoryItemType.COIN.getKey();
    private final InventoryProvider inventoryProvider;
    final InventoryDatabaseStorage databaseStorage;
    private final PendingInventoryStorage pendingStorage;
    /**
     * Within this class every value pushed here is the key of an item whose stored state changed,
     * and the observables below filter on it.
     */
    final Relay<String, String> inventoryChangedRelay;
    final InventoryItemMapper itemMapper;
    private final ExceptionLogger exceptionLogger;

    @Inject
    InventoryRepository(
            WFInventoryProvider inventoryProvider,
            InventoryDatabaseStorage databaseStorage,
            PendingInventoryStorage pendingStorage,
            Relay<String, String> inventoryChangedRelay,
            InventoryItemMapper itemMapper,
            ExceptionLogger exceptionLogger
    ) {
        this.inventoryProvider = inventoryProvider;
        this.databaseStorage = databaseStorage;
        this.pendingStorage = pendingStorage;
        this.inventoryChangedRelay = inventoryChangedRelay;
        this.itemMapper = itemMapper;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Only forwards the use to the provider; local quantities are not touched and nothing is
     * emitted on the relay.
     */
    public Observable<Response<Void>> useInventoryItem(final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) {
        return inventoryProvider.useItem(useInventoryItemData.key(), useInventoryItemData.gameId(), useInventoryItemData.isGameOffline());
    }

    /**
     * Read-modify-write: loads the stored list, appends the new use and writes the whole list back
     * as JSON, so two uses of the same key stay as separate entries.
     */
    public void storePendingInventoryItemUseForRetry(final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) {
        final PendingInventoryStorage storage = this.pendingStorage;
        final UseInventoryItemDatas oldUseInventoryItemDatas = storage.loadPendingUses();
        // Copied into a fresh list so the loaded value is not changed in place.
        final List<UseInventoryItemDatas.UseInventoryItemData> newUseInventoryItemDatas = new ArrayList<>(oldUseInventoryItemDatas.useInventoryItemDatas());
        newUseInventoryItemDatas.add(useInventoryItemData);
        final UseInventoryItemDatas useInventoryItemDatas = new AutoValue_UseInventoryItemDatas(newUseInventoryItemDatas);
        // Uses the same named Gson instance that loadPendingUses reads with, so the stored shape
        // round-trips.
        final String json = GsonProvider.getInstance("service_converter_gson_instance").toJson(useInventoryItemDatas, UseInventoryItemDatas.class);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following load already sees the new list.
        storage.preferences.edit().putString(PendingInventoryStorage.KEY_PREFERENCES_PENDING_INVENTORY_ITEM_USES, json).apply();
    }

    public UseInventoryItemDatas getPendingInventoryItemUses() {
        return pendingStorage.loadPendingUses();
    }

    public void clearPendingInventoryItemUses() {
        // Writes the empty-list JSON rather than removing the key, so later loads parse to a list
        // with no entries.
        pendingStorage.preferences.edit().putString(PendingInventoryStorage.KEY_PREFERENCES_PENDING_INVENTORY_ITEM_USES, PendingInventoryStorage.PENDING_INVENTORY_ITEM_USES_EMPTY).apply();
    }

    /**
     * Nothing runs until subscription; then the mapped entity is saved, its key emitted, and a
     * single null value signals completion.
     */
    public Observable<Void> save(final InventoryItem item) {
        return Observable.fromCallable(new Func0<Void>() {
            @Override
            public Void call() {
                databaseStorage.save(itemMapper.transform(item));
                inventoryChangedRelay.call(item.key());
                return null;
            }
        });
    }

    /**
     * Runs the batch update on the IO scheduler and emits, one by one on the relay, each key that
     * databaseStorage.updateInventory returns; the caller is not blocked and gets no result.
     */
    final void updateInventory(final List<InventoryItemDatabaseEntity> entities) {
        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.from(databaseStorage.updateInventory(entities));
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String key) {
                inventoryChangedRelay.call(key);
            }
        });
    }

    /**
     * The lookup happens now, not at subscription, and a missing item becomes an error signal
     * instead of a thrown exception.
     */
    final Observable<Long> getQuantityObservable(String key) {
        try {
            final long quantity = getQuantity(key);
            return Observable.just(quantity);
        } catch (final ModelObjectNotFoundException e) {
            return Observable.error(e);
        }
    }

    /**
     * Unlike getInventoryItem, a missing key is not created here but reported by the exception.
     */
    final long getQuantity(String key) throws ModelObjectNotFoundException {
        return databaseStorage.get(key).getQuantity();
    }

    /**
     * Returns false for an unknown key without creating it or emitting; on success the key is
     * emitted so listeners re-read the item.
     */
    final boolean setQuantity(String key, long quantity) {
        try {
            databaseStorage.setQuantity(key, quantity);
        } catch (final ModelObjectNotFoundException e) {
            return false;
        }

        inventoryChangedRelay.call(key);

        return true;
    }

    public Observable<String> getInventoryChangedObservable() {
        return inventoryChangedRelay
                .onBackpressureLatest()
                .asObservable();
    }

    final void setPendingCoinBalance(long balance) {
        // The balance is written before coinKey is emitted, so subscribers that re-read on that
        // key see the new value.
        pendingStorage.preferences.edit().putLong(coinKey, balance).apply();
        inventoryChangedRelay.call(coinKey);
    }

    public Long getPendingCoinBalance() {
        // Zero when no pending balance is stored, for example after reset clears the preferences.
        return pendingStorage.preferences.getLong(coinKey, 0L);
    }

    /**
     * The emitted key is ignored and the balance is read from preferences each time; the starting
     * value is read when this method is called, not on subscription.
     */
    public Observable<Long> getPendingCoinBalanceObservable() {
        return inventoryChangedRelay
                .onBackpressureLatest()
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String key) {
                        return coinKey.equals(key);
                    }
                })
                .map(new Func1<String, Long>() {
                    @Override
                    public Long call(String s) {
                        return getPendingCoinBalance();
                    }
                })
                .startWith(getPendingCoinBalance());
    }

    public Observable<InventoryItem> getInventoryObservable() {
        // The database is queried once, when this method is called; later changes do not reach
        // this stream.
        return Observable.from(databaseStorage.find())
                .onBackpressureLatest()
                .map(new Func1<InventoryItemDatabaseEntity, InventoryItem>() {
                    @Override
                    public InventoryItem call(final InventoryItemDatabaseEntity entity) {
                        return itemMapper.transform(entity);
                    }
                });
    }

    /**
     * Emits the item now, then re-reads it on each relay emission for this key; the initial read
     * happens at call time and may create a new row.
     */
    public Observable<InventoryItem> getInventoryItemObservable(@NonNull final String key) {
        return inventoryChangedRelay.onBackpressureLatest()
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String changedKey) {
                        return key.equals(changedKey);
                    }
                })
                .map(new Func1<String, InventoryItem>() {
                    @Override
                    public InventoryItem call(String changedKey) {
                        return getInventoryItem(key);
                    }
                })
                .startWith(getInventoryItem(key));
    }

    public InventoryItem getInventoryItem(@NonNull final String key) {
        return itemMapper.transform(getOrCreateEntity(key));
    }

    /**
     * A missing key gets a new entity built with 0L and null, stored before it is returned; no key
     * is emitted for this creation.
     */
    private InventoryItemDatabaseEntity getOrCreateEntity(@NonNull final String key) {
        InventoryItemDatabaseEntity entity;
        try {
            entity = databaseStorage.get(key);
        } catch (final ModelObjectNotFoundException e) {
            final InventoryItemDatabaseEntity newItem = new InventoryItemDatabaseEntity(key, 0L, null);
            databaseStorage.create(newItem);
            entity = newItem;
        }
        return entity;
    }

    /**
     * combineLatest emits only after both sources have emitted once, which the startWith in each
     * source makes happen at subscription; after that either source recomputes the total.
     */
    public static Observable<Long> combineCoinBalance(final InventoryRepository inventoryRepository) {
        return Observable.combineLatest(
                inventoryRepository.getPendingCoinBalanceObservable(),
                inventoryRepository.getInventoryItemObservable(InventoryItemType.COIN.getKey()),
                InventoryRepository::addCoinBalance
        );
    }

    // Total coins: the pending balance plus the stored coin item quantity.
    public Observable<Long> getCoinBalanceObservable() {
        // defer postpones building both sources, and their starting reads, until each
        // subscription, so a late subscriber starts from current values.
        return Observable.defer(() -> combineCoinBalance(this));
    }

    public static Long addCoinBalance(Long pendingCoinBalance, InventoryItem coinItem) {
        // Plain addition after unboxing: pending 30 plus coin quantity 120 gives 150.
        return pendingCoinBalance + coinItem.quantity();
    }

    /**
     * Clears the whole pending preferences file, both coin balance and queued uses; no key is
     * emitted, so current subscribers keep their last values until another change.
     */
    public void reset() {
        databaseStorage.deleteAll();
        pendingStorage.preferences.edit().clear().apply();
    }

}
