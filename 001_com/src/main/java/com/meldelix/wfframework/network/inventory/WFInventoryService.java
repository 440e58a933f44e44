/*
 * Retrofit interface where both methods POST to "inventory_items/use": one sends query parameters
 * and returns an Rx observable, the other sends a map as the JSON body and returns a Call.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

interface WFInventoryService {
    @POST("inventory_items/use")
    Observable<Response<Void>> useItem(@Query("product_identifier") String productIdentifier, @Query("game_id") long gameId, @Query("offline_game") boolean offlineGame);

    @POST("inventory_items/use")
    Call<UseSwapPlusResult> sendSwapPlusPartialMove(@Body Map<String, Object> params);
}
