/*
 * Declares the backend calls for inventory: fetching items, claiming claimable items by id, using
 * an item in a game, an extended claim and sending a partial swap-plus move. The first four return
 * RxJava Observables, while the last reports through an IRemoteServiceCallback.
 * InventoryRepository makes the same calls on a WFInventoryProvider.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Interface for providers that send inventory-related requests to the backend.
 */
public interface InventoryProvider {
    Observable<InventoryItemsResult> getInventoryItems();

    Observable<JsonObject> claimClaimableInventoryItems(List<Long> claimableItemIds);

    Observable<Response<Void>> useItem(final String itemKey, final long gameId, final boolean isGameOffline);

    Observable<JsonObject> extendedClaim(List<Long> claimableItemId);

    void sendSwapPlusPartialMove(long mGameId, int mPlayCount, int winCount, String gameEndReason, int swappedTiles, IRemoteServiceCallback<UseSwapPlusResult> remoteServiceCallback);
}
