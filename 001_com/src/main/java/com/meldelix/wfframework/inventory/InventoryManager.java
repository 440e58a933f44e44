package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.exceptions.InsufficientInventoryException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Manages user inventory changes, caching, synchronization, and post-sync actions.
 */
@Singleton
public class InventoryManager implements EventBus.IEventHandler {
    private final IUserCenter userCenter;
    private final EventBus eventBus;
    private Timer timer;
    private ProfileUpdateTask pendingTask;

    /**
     * Package-visible so the static Rx helper methods below can reach it.
     */
    final InventoryRepository repository;
    final ExceptionLogger exceptionLogger;

    @Inject
    InventoryManager(InventoryRepository repository,
                     IUserCenter userCenter,
                     ExceptionLogger exceptionLogger,
                     EventBus eventBus) {

        this.repository = repository;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;

        // Pending item uses are retried on connect and on games-list sync. The pending profile
        // update is flushed when the store closes.
        this.eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
        this.eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.STORE_CLOSED, this);

        timer = new Timer();
    }

    /**
     * Stores newly received inventory.
     * @param inventoryItems Inventory items ready to go to the database
     */
    public void inventoryDataReceived(@NonNull List<InventoryItemDatabaseEntity> inventoryItems) {
        repository.updateInventory(inventoryItems);
    }

    /**
     * Whenever information about a specific {@link InventoryItem} is required, this is the method to call.
     * @param inventoryItemType The {@link InventoryItemType} required
     * @return An instance of {@link InventoryItem} representing the requested item.
     */
    @NonNull
    public InventoryItem getInventoryItem(@NonNull InventoryItemType inventoryItemType) {
        return repository.getInventoryItem(inventoryItemType.getKey());
    }

    /**
     * Whenever a question is going to be asked about the usefulness of an inventory item, this is the
     * method used to interrogate the manager.
     * @param inventoryItemType The {@link InventoryItemType} in question
     */
    public boolean hasItem(@NonNull InventoryItemType inventoryItemType) {
        InventoryItem inventoryItem = this.getInventoryItem(inventoryItemType);
        // Zero or negative quantities count as not owned.
        return inventoryItem.quantity() > 0;
    }

    /**
     * Uses an item from our cache and letting the backend know that this action occurred. This is the entry
     * point to making changes to the inventory.
     * @param inventoryItemData Inventory data representing the inventory item (and amount) to use
     * @param performDatabaseSave whether to deduct the uses from the locally stored quantity before the
     *                            server request. Retries of pending inventory item uses pass false.
     * @return Whether the server accepted the use
     */
    public Observable<Boolean> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData inventoryItemData, boolean performDatabaseSave) {
        // First deducts locally (optional), then asks the server. An insufficient-quantity error
        // stops the chain before any request is sent.
        return repository
                .getQuantityObservable(inventoryItemData.key())
                .flatMap(quantity -> (Observable<Boolean>) deductInventoryItemUses(this, performDatabaseSave, inventoryItemData, quantity))
                .flatMap(deducted -> (Observable<Boolean>) requestInventoryItemUse(this, inventoryItemData));
    }

    public static Observable deductInventoryItemUses(InventoryManager inventoryManager, boolean performDatabaseSave, UseInventoryItemDatas.UseInventoryItemData useInventoryItemData, Long quantity) {
        if (!performDatabaseSave) {
            return Observable.just(true);
        }
        // For example, 3 stored minus 2 used gives 1. 1 minus 2 gives -1, which errors and leaves
        // the stored quantity untouched.
        long newQuantity = quantity.longValue() - ((long) useInventoryItemData.numUses());
        if (newQuantity < 0) {
            return Observable.error(new InsufficientInventoryException(useInventoryItemData.key(), (long) useInventoryItemData.numUses()));
        }
        return Observable.just(inventoryManager.repository.setQuantity(useInventoryItemData.key(), newQuantity));
    }

    public static Observable requestInventoryItemUse(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) {
        return inventoryManager.repository.useInventoryItem(useInventoryItemData).map(response -> handleUseResponse(inventoryManager, useInventoryItemData, response)).doOnError(error -> handleUseError(inventoryManager, useInventoryItemData, error));
    }

    public static Boolean handleUseResponse(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData useInventoryItemData, Response response) {
        if (response.isSuccessful()) {
            return true;
        }
        // A 412 means the server disagrees with local state. The local quantity is zeroed and then
        // overwritten from fresh user data, and the use is not queued for retry.
        if (response.code() == HttpURLConnection.HTTP_PRECON_FAILED) {
            // Resynchronize the inventory from the current user data
            inventoryManager.userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                @Override
                public final void onComplete(UserData userData) {
                    inventoryManager.repository.setQuantity(useInventoryItemData.key(), 0);
                    inventoryManager.repository.updateInventory(userData.getInventoryItems());
                }

                @Override
                public final void onError(AppModelErrorCode errorCode, String message) {
                    inventoryManager.exceptionLogger.caughtException(new Exception("Error " + errorCode + ": " + message));
                }
            }, ThreadMode.BackgroundThread);
        } else {
            inventoryManager.exceptionLogger.caughtException(new Exception("Error " + response.code() + ": " + response.message()));
            // Other failures queue the use. The retry path passes performDatabaseSave=false, so
            // the uses are not deducted twice.
            inventoryManager.repository.storePendingInventoryItemUseForRetry(useInventoryItemData);
        }
        return false;
    }

    public static void handleUseError(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData useInventoryItemData, Throwable error) {
        inventoryManager.exceptionLogger.caughtException(error);
        // Network and other errors also queue the use; the error still reaches the subscriber.
        inventoryManager.repository.storePendingInventoryItemUseForRetry(useInventoryItemData);
    }

    /**
     * Convenience method for removing uses of {@link InventoryItemType#SWAP_PLUS}
     * @param numSwaps the number of items in the inventory to remove
     * @throws InsufficientInventoryException if the resulting number of swaps would be negative.
     */
    public void decrementSwapPlusInventory(long numSwaps) throws InsufficientInventoryException {
        final String key = InventoryItemType.SWAP_PLUS.getKey();
        long quantity;
        try {
            // A missing row counts as zero swaps, so any positive request throws.
            quantity = repository.getQuantity(key);
        } catch (ModelObjectNotFoundException e) {
            quantity = 0;
        }

        long newQuantity = quantity - numSwaps;
        if (newQuantity < 0) {
            throw new InsufficientInventoryException(key, numSwaps);
        }

        repository.setQuantity(key, newQuantity);
    }

    /**
     * Returns the current coin balance.
     * Includes the locally added pending value (coins not yet synced), see {@link #grantPendingCoins(Long)}
     * @return The coin balance
     */
    public long getCoinBalance() {
        // The displayed balance is the sum of the synced coin row and the unsynced local grants.
        return repository.getPendingCoinBalance() + repository.getInventoryItem(InventoryItemType.COIN.getKey()).quantity();
    }

    /**
     * Stores the coin balance received from a sync. This also resets the local pending coin value to 0.
     * @param coinBalance The balance of coins to save locally.
     */
    public void updateCoinBalanceFromSync(long coinBalance) {
        // The pending value is cleared first because the synced balance already includes those
        // grants; keeping it would count them twice.
        repository.setPendingCoinBalance(0);
        InventoryItemDatabaseEntity coinInventoryItem = new InventoryItemDatabaseEntity(InventoryItemType.COIN.getKey(), coinBalance, null);
        repository.databaseStorage.save(coinInventoryItem);
        // Saves directly and notifies listeners of the coin key only.
        repository.inventoryChangedRelay.call(InventoryItemType.COIN.getKey());
    }

    /**
     * Grants a user a set amount of coins.
     * These coins will be added to a pending value until after the app is synced
     * @param numCoins Number of coins to store.
     */
    public void grantPendingCoins(Long numCoins) {
        long newPendingValue = repository.getPendingCoinBalance() + numCoins;
        repository.setPendingCoinBalance(newPendingValue);
    }

    public void grantInventoryItem(String key) {
        this.grantInventoryItem(key, 1);
    }

    /**
     * Grants a user item use(s) based on the key provided
     * @param key Inventory item key to update
     * @param quantity Number of uses granted
     */
    public void grantInventoryItem(String key, int quantity) {
        InventoryItem inventoryItem = repository.getInventoryItem(key);
        // Adds to the current quantity; a negative quantity removes uses without any lower-bound
        // check.
        repository.setQuantity(key, inventoryItem.quantity() + quantity);
    }

    /**
     * Handles events from the registered {@link EventBus}: retries pending inventory item uses on connect
     * and sync, and runs the pending profile update when the store closes.
     * @param event Event received
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_CONNECTED:
            case GAMES_LIST_SYNCED:
                List<UseInventoryItemDatas.UseInventoryItemData> pendingItemsList = this.repository.getPendingInventoryItemUses().useInventoryItemDatas();

                if (pendingItemsList != null) {
                    // The queue is cleared before resending. Failures inside useInventoryItem
                    // queue the use again, so each retry round starts from an empty queue.
                    repository.clearPendingInventoryItemUses();

                    //  Send each pending use to the server again.
                    for (UseInventoryItemDatas.UseInventoryItemData useInventoryItemData : pendingItemsList) {
                        Observable<Boolean> success = this.useInventoryItem(useInventoryItemData, false);
                        success.doOnError(exceptionLogger::caughtException)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                exceptionLogger.caughtException(e);
                            }

                            @Override
                            public void onNext(Boolean success) {

                            }
                        });
                    }
                }
                break;
            case STORE_CLOSED:
                if (pendingTask != null) {
                    // Runs the delayed update immediately, then cancels it so the timer does not
                    // send it again.
                    pendingTask.run();
                    pendingTask.cancel();
                }
                break;
        }
    }

    public void onLogout() {
        repository.reset();
    }

    public Observable<Boolean> toggleInventoryItem (InventoryItemType inventoryItemType, Product product, StoreSubtab storeSubtab) {

        switch (storeSubtab) {
            case PROFILE_FRAMES:
                try {
                    User user = userCenter.getUserAndProfile();
                    String activeProfileFrame = user.getProfile().getProfileFrameId();
                    // Selecting the active frame toggles it off by sending an empty frame id.
                    boolean isSelectedItem = inventoryItemType.getKey().equals(activeProfileFrame);

                    ProfilesDefs.ProfileField[] profileField = new ProfilesDefs.ProfileField[] { ProfilesDefs.ProfileField.ProfileFrame };
                    Object[] profileFrame = new Object[]{ isSelectedItem  ? "" : product.productIdentifier() };

                    if (pendingTask != null) {
                        // Only the latest toggle stays scheduled; an earlier pending update is
                        // dropped.
                        pendingTask.cancel();
                    }

                    pendingTask = new ProfileUpdateTask(this, SocialUtil.SNID.GamesWithFriends, String.valueOf(user.getMeldelixAccountId()), profileField, profileFrame);

                    // The same update is sent now and again after 3 seconds (3000 ms), or sooner
                    // if the store closes first.
                    timer.schedule(pendingTask, TimeUnit.SECONDS.toMillis(3));

                    ProfilesController.getInstance().updateProfile(String.valueOf(user.getMeldelixAccountId()), profileField, profileFrame);
                } catch (UserNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Always emits false, whatever the subtab or outcome.
        return Observable.just(false);
    }

    public Observable<Boolean> getInventoryItemActive(InventoryItemType inventoryItemType, StoreSubtab storeSubtab) {

        switch (storeSubtab) {
            case PROFILE_FRAMES:
                try {
                    User user = userCenter.getUserAndProfile();
                    String activeProfileFrame = user.getProfile().getProfileFrameId();
                    boolean isSelectedItem = inventoryItemType.getKey().equals(activeProfileFrame);

                    if (isSelectedItem) {
                        return Observable.just(true);
                    }
                } catch (UserNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }

        // True only for the currently active profile frame; any other subtab, or a missing user,
        // gives false.
        return Observable.just(false);
    }

    /**
     * Sends a profile update (the selected profile frame) to the server; scheduled after a toggle
     * and run at once when the store closes.
     */
    final class ProfileUpdateTask extends TimerTask {
        private final SocialUtil.SNID snid;
        private final String accountId;
        private final ProfilesDefs.ProfileField[] profileFields;
        private final Object[] profileValues;

        ProfileUpdateTask(InventoryManager inventoryManager, SocialUtil.SNID snid, String accountId,
                          ProfilesDefs.ProfileField[] profileFields, Object[] profileValues) {
            this.snid = snid;
            this.accountId = accountId;
            this.profileFields = profileFields;
            this.profileValues = profileValues;
        }

        @Override
        public void run() {
            ProfilesController.getInstance().setProfileInfo(snid, accountId, profileFields, profileValues, true, null,
                    com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode.CurrentThread);
        }
    }
}
