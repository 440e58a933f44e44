/*
 * Retrofit interface for the inventory endpoints, with paths relative to the base URL given to the
 * provider. Most calls send their parameters as query strings, while the swap-plus call posts a
 * JSON body.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

interface WFInventoryService {

    @POST("inventory_items/use")
    Observable<Response<Void>> useItem(@Query("product_identifier") String productIdentifier,
                                             @Query("game_id") long gameId,
                                             @Query("offline_game") boolean isGameOffline);

    /**
     * Shares the inventory_items/use path with useItem, but sends a body map and returns a Call
     * instead of an Observable, so the caller must enqueue it.
     */
    @POST("inventory_items/use")
    Call<UseSwapPlusResult> sendSwapPlusPartialMove(@Body Map<String, Object> body);

    @POST("inventory_items/claim")
    Observable<JsonObject> claimClaimableInventoryItems(@Query("claimable_ids") String claimableIds);

    @POST("inventory_items/extended_claim")
    Observable<JsonObject> extendedClaim(@Query("claimable_ids") String claimableIds);

    @GET("inventory_items")
    Observable<InventoryItemsResult> getInventoryItems();

}
