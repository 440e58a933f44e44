/*
 * Retrofit interface for the memory endpoint. GET sends the user ID as the lapsed_user_ids query
 * parameter; POST sends the memory ID as the id query parameter and returns only the raw response.
 */
package com.meldelix.wwf3.memories.data;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

interface MemoriesService {

    @GET("memory")
    Observable<Memory> getActiveMemory(@Query("lapsed_user_ids") String userId);

    @POST("memory")
    Observable<Response<Void>> consumeMemory(@Query("id") String memoryId);

}
