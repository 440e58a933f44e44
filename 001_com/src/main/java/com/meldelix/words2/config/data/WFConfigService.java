/*
 * Retrofit GET of jumps/config with a plaintext query flag, emitting the raw JsonObject.
 */
package com.meldelix.words2.config.data;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

interface WFConfigService {
    @GET("jumps/config")
    Observable<JsonObject> fetchConfig(@Query("plaintext") int isPlaintext);
}
