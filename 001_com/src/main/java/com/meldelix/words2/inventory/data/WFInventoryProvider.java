/*
 * Implements the inventory provider over WFInventoryService. The constructor hands the HTTP
 * client, game type, base URL and converter factory to WFBaseProvider, and each method then
 * forwards to the inherited service. Most methods return the service's Observable unchanged.
 * sendSwapPlusPartialMove instead builds a JSON body map, enqueues the call, and reports through
 * an IRemoteServiceCallback wrapped in a WFServiceCallback. Id lists are flattened to comma-joined
 * strings before they go into the query.
 */
package com.meldelix.words2.inventory.data;

import com.google.common.base.Joiner;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Retrofit-backed inventory provider; service is built by the base class from getServiceClass().
 */
@Singleton
public class WFInventoryProvider extends WFBaseProvider<WFInventoryService> implements InventoryProvider {

    @Inject
    public WFInventoryProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    /**
     * The base provider creates service from this interface, so it must match the service type
     * parameter.
     */
    @Override
    public Class<WFInventoryService> getServiceClass() {
        return WFInventoryService.class;
    }

    @Override
    public Observable<Response<Void>> useItem(String productIdentifier, long gameId, boolean isGameOffline) {
        return service.useItem(productIdentifier, gameId, isGameOffline);
    }

    @Override
    public void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds,
                                                 int boardChecksum, IRemoteServiceCallback<UseSwapPlusResult> callback) {
        // Move-specific fields go in a nested "data" object, kept apart from the top-level
        // identifiers built below.
        HashMap<String, Object> dataParams = new HashMap<>();
        dataParams.put("tile_ids", tileIds);
        dataParams.put("move_index", moveIndex);
        dataParams.put("partial_move_index", partialMoveIndex);
        dataParams.put("board_checksum", boardChecksum);

        HashMap<String, Object> params = new HashMap<>();
        // The product key always comes from SWAP_PLUS and offline_game is always false, so this
        // path covers only that item in games that are not offline.
        params.put("product_identifier", InventoryItemType.SWAP_PLUS.getKey());
        params.put("game_id", gameId);
        params.put("offline_game", Boolean.FALSE);
        params.put("data", dataParams);

        // enqueue runs the request asynchronously. Results and errors reach the caller's callback
        // through the WFServiceCallback subclass instead of through a return value.
        service.sendSwapPlusPartialMove(params).enqueue(new WFServiceCallback<UseSwapPlusResult>(callback) {
            @Override
            public final RemoteServiceErrorCode translateServerErrorCode(int code) {
                // HTTP 412 becomes InvalidPartialMove, and every other code falls through to the
                // base translation.
                switch (code) {
                    case 412: // PRECONDITION_FAILED
                        return RemoteServiceErrorCode.InvalidPartialMove;
                }
                return super.translateServerErrorCode(code);
            }
        });
    }

    @Override
    public Observable<JsonObject> claimClaimableInventoryItems(List<Long> inventoryIds) {
        // Guava's Joiner turns [3, 7, 12] into "3,7,12". An empty list gives an empty string, and
        // a null element throws NullPointerException.
        return service.claimClaimableInventoryItems(Joiner.on(',').join(inventoryIds));
    }

    @Override
    public Observable<JsonObject> extendedClaim(List<Long> inventoryIds) {
        // Uses the same comma-joined encoding as the claim call, but sends it to the
        // extended_claim endpoint.
        return service.extendedClaim(Joiner.on(',').join(inventoryIds));
    }

    @Override
    public Observable<InventoryItemsResult> getInventoryItems() {
        return service.getInventoryItems();
    }
}
