package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface; the map is posted as the body to the "moves" path relative to the base URL.
 */
interface WFMoveService {
    /**
     * The path is relative, so "moves" is resolved against the base URL.
     */
    @POST("moves")
    Call<Move> sendMove(@Body Map<String, Object> params);
}
