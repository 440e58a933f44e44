/*
 * Ties together backend calls, a local database of item rows, preferences holding pending item
 * uses and a pending coin balance, and a relay of changed item keys. Writes such as save,
 * setInventoryQuantity and setCoinBalance post the affected key, and getInventoryItemObservable
 * re-reads an item whenever its key is posted. A React Native observable holds a coin balance; its
 * changes and setRNCoinBalance both feed coinBalanceRelay, which getCoinBalanceObservable exposes.
 * Reading a missing item creates a zero-quantity row, and construction already does this for the
 * coin row.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableInt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class InventoryRepository {
    private final WFInventoryProvider provider;
    private final InventoryDatabaseStorage databaseStorage;
    private final PendingInventoryStorage pendingStorage;
    private final InventoryItemMapper mapper;
    private final Relay<String, String> changeRelay; // Post the affected inventory item key
    /**
     * Read once when the class loads, so it stays fixed to COIN's key.
     */
    final static String coinKey = InventoryItemType.COIN.getKey();

    private RNObservable.RNObserver<Integer> coinBalanceObserver;
    private RNObservableInt rnCoinBalance;
    private BehaviorRelay<Long> coinBalanceRelay;

    @Inject
    public InventoryRepository(final WFInventoryProvider provider,
                               final InventoryDatabaseStorage databaseStorage,
                               final PendingInventoryStorage pendingStorage,
                               final @Named("inventory_persistence_relay") Relay<String, String> changeRelay,
                               final InventoryItemMapper mapper) {
        this.provider = provider;
        this.databaseStorage = databaseStorage;
        this.pendingStorage = pendingStorage;
        this.changeRelay = changeRelay;
        this.mapper = mapper;
        initialize();
    }

    protected void initialize() {
        // Reads the coin row during construction, creating it at 0 if it is missing. The long
        // quantity is narrowed to int, so values above Integer.MAX_VALUE wrap.
        rnCoinBalance = new RNObservableInt("inventory.coinBalance", (int) getInventoryItem(InventoryItemType.COIN.getKey()).quantity());
        coinBalanceRelay = BehaviorRelay.create();

        coinBalanceObserver = this::onRNCoinBalanceChanged;
        // From here on, each change of the React Native value is posted to coinBalanceRelay as a
        // Long by onRNCoinBalanceChanged.
        rnCoinBalance.addObserver(coinBalanceObserver);
    }

    private void onRNCoinBalanceChanged(Integer coinBalance) {
        coinBalanceRelay.call(coinBalance.longValue());
    }

    public Observable<InventoryItemsResult> fetchInventory() {
        return provider.getInventoryItems();
    }

    public Observable<Response<Void>> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData data) {
        return provider.useItem(data.key(), data.gameId(), data.isGameOffline());
    }

    public void storePendingInventoryItemUseForRetry(UseInventoryItemDatas.UseInventoryItemData itemData) {
        UseInventoryItemDatas pendingUses = pendingStorage.loadPendingUses();
        // The loaded list is copied into an ArrayList before appending, so the write does not rely
        // on the parsed list being mutable. Example: two stored uses plus this one are written
        // back as a JSON array of three.
        List<UseInventoryItemDatas.UseInventoryItemData> uses = new ArrayList<>(pendingUses.useInventoryItemDatas());
        uses.add(itemData);
        UseInventoryItemDatas updatedUses = new AutoValue_UseInventoryItemDatas(uses);
        String jsonString = GsonProvider.getInstance("service_converter_gson_instance")
                .toJson(updatedUses, UseInventoryItemDatas.class);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadPendingUses already sees the new list.
        pendingStorage.preferences.edit().putString(PendingInventoryStorage.PENDING_INVENTORY_KEY, jsonString).apply();
    }

    public UseInventoryItemDatas getPendingInventoryItemUses() {
        return pendingStorage.loadPendingUses();
    }

    public void clearPendingInventoryItemUses() {
        // Writes the same empty-list JSON that loadPendingUses uses as its default, so later loads
        // parse an empty list.
        pendingStorage.preferences.edit()
                .putString(PendingInventoryStorage.PENDING_INVENTORY_KEY, PendingInventoryStorage.EMPTY_ADSF_ARRAY)
                .apply();
    }

    public Observable<Void> save(final InventoryItem item) {
        // Nothing is stored until the returned Observable is subscribed; it then emits a single
        // null and completes.
        return Observable.fromCallable(() -> saveItem(item));
    }

    private Void saveItem(InventoryItem item) {
        databaseStorage.save(mapper.transform(item));
        changeRelay.call(item.key());
        return null;
    }

    public void updateInventory(final List<InventoryItemDatabaseEntity> items) {
        // Example: a list holding hindsight_product and tile_swap_plus keeps the coin,
        // hindsight_product and tile_swap_plus rows and removes all others. The coin key is always
        // kept, so the coin row survives a list without it. Removal runs at once on the calling
        // thread and posts no keys, and a null list skips removal entirely.
        List<String> keysNotInList = new ArrayList<>();

        // only do the list-keeping if we actually got a list
        if (items != null) {

            keysNotInList.add(InventoryItemType.COIN.getKey());

            for(InventoryItemDatabaseEntity itemEntity: items) {
                keysNotInList.add(itemEntity.getKey());
            }

            databaseStorage.removeKeysNotIn(keysNotInList);
        }

        // The stored update runs later on the executor scheduler, and each key returned by
        // databaseStorage.updateInventory is posted to changeRelay.
        Observable.defer(() -> updateStoredInventory(items))
                  .subscribeOn(W2Schedulers.executorScheduler())
                  .subscribe(changeRelay);
    }

    private Observable<String> updateStoredInventory(List<InventoryItemDatabaseEntity> items) {
        return Observable.from(databaseStorage.updateInventory(items));
    }

    public Observable<Long> getInventoryQuantityObservable(final String key) {
        try {
            // The quantity is read when this method is called, not on subscription. Unlike
            // getInventoryItem, a missing key becomes an error instead of a new row.
            return Observable.just(getInventoryQuantity(key));
        } catch (final ModelObjectNotFoundException e) {
            return Observable.error(e);
        }
    }

    public long getInventoryQuantity(final String key) throws ModelObjectNotFoundException {
        return databaseStorage.get(key).getQuantity();
    }

    public boolean setInventoryQuantity(final String key, final long num) {
        try {
            // A missing key returns false without creating a row or posting a change.
            databaseStorage.setQuantity(key, num);
        } catch (final ModelObjectNotFoundException e) {
            return false;
        }
        changeRelay.call(key);
        return true;
    }

    public Observable<String> getInventoryChangedObservable() {
        // onBackpressureLatest keeps only the newest key for slow subscribers, so intermediate
        // keys can be dropped; asObservable stops callers from posting into the relay.
        return changeRelay.onBackpressureLatest().asObservable();
    }

    public void setPendingCoinBalance(long pendingCoinBalance) {
        // Stored in the same preferences as the pending uses, under the coin key, so reset clears
        // it too. The coin key is posted even though the database row is unchanged.
        pendingStorage.preferences.edit().putLong(coinKey, pendingCoinBalance).apply();
        changeRelay.call(coinKey);
    }

    public void setCoinBalance(long coins) {
        InventoryItemDatabaseEntity coinEntity = new
                InventoryItemDatabaseEntity(InventoryItemType.COIN.getKey(),
                                            coins,
                                            null);
        // Overwrites the coin row's quantity with no expiry; the React Native coin balance is not
        // updated here.
        databaseStorage.save(coinEntity);
        changeRelay.call(InventoryItemType.COIN.getKey());
    }

    public Long getPendingCoinBalance() {
        // Returns 0 when no pending balance has been stored.
        return pendingStorage.preferences.getLong(coinKey, 0L);
    }

    /**
     * The start value is read, and a missing row created, when this method is called rather than
     * on subscription. After that, each post of this key triggers a fresh read, and posts of other
     * keys are filtered out.
     */
    public Observable<InventoryItem> getInventoryItemObservable(@NonNull String key) {
        return changeRelay
                .onBackpressureLatest()
                .filter(key::equals)
                .map(keyChanged -> getInventoryItemOnChange(key, keyChanged))
                .startWith(getInventoryItem(key));
    }

    /**
     * keyChanged is ignored because after the filter it always equals key.
     */
    private InventoryItem getInventoryItemOnChange(@NonNull String key, String keyChanged) {
        return getInventoryItem(key);
    }

    public InventoryItem getInventoryItem(@NonNull String key) {
        return mapper.transform(getOrCreateEntity(key));
    }



    // Emits the current RN coin balance first, then every later change posted by onRNCoinBalanceChanged.
    public Observable<Long> getCoinBalanceObservable() {
        return coinBalanceRelay
                .asObservable()
                .startWith(Long.valueOf(getRNCoinBalance()));
    }


    /**
     * Reading a missing key creates a row with quantity 0 and no expiry as a side effect. The storage is
     * locked, as its saveIfChanged locks it for updateInventory on the executor, so the two can't both
     * create a row for one key.
     */
    private InventoryItemDatabaseEntity getOrCreateEntity(@NonNull String key) {
        InventoryItemDatabaseEntity entity;
        synchronized (databaseStorage) {
            try {
                entity = databaseStorage.get(key);
            } catch (ModelObjectNotFoundException e) {
                entity = new InventoryItemDatabaseEntity(key, 0L, null);
                databaseStorage.create(entity);
            }
        }
        return entity;
    }

    public void reset() {
        // Deletes every stored row and clears the whole preferences file, including pending uses
        // and the pending coin balance; no change keys are posted.
        databaseStorage.deleteAll();
        pendingStorage.preferences.edit().clear().apply();
    }

    public void sendSwapPlusPartialMove(long matchId, int boardDimension, int translationToleranceSquared, String tilePoolStateJsonString, int swappedTiles, IRemoteServiceCallback<UseSwapPlusResult> remoteServiceCallback){
        // Forwards the arguments unchanged; the result arrives through the callback, not through
        // an Observable.
        provider.sendSwapPlusPartialMove(matchId, boardDimension, translationToleranceSquared, tilePoolStateJsonString, swappedTiles, remoteServiceCallback);
    }

    public int getRNCoinBalance() {
        return rnCoinBalance.get();
    }

    public void setRNCoinBalance(int coinBalance) {
        // Sets the React Native value, then posts the same value to coinBalanceRelay directly.
        rnCoinBalance.set(Integer.valueOf(coinBalance));
        coinBalanceRelay.call(Long.valueOf(coinBalance));
    }
}
