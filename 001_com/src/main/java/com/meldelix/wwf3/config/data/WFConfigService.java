/*
 * Retrofit interface for the config endpoint; for example fetchConfig(1) issues a GET to
 * jumps/config?plaintext=1 relative to the base URL.
 */
package com.meldelix.wwf3.config.data;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WFConfigService {
    @GET("jumps/config")
    Observable<JsonObject> fetchConfig(@Query("plaintext") int plaintext);
}
