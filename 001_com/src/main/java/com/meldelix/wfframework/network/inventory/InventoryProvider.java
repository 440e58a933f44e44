/*
 * Declares two inventory calls: using an item in a game, returned as an Rx observable of the raw
 * response, and sending a swap-plus partial move whose parsed result arrives through a callback.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import retrofit2.Response;

import rx.Observable;

public interface InventoryProvider {
    Observable<Response<Void>> useItem(String productIdentifier, long gameId, boolean offlineGame);

    void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int boardChecksum, IRemoteServiceCallback<UseSwapPlusResult> callback);
}
