/*
 * Retrofit interface that posts a map body to the relative suggested_words path and expects no
 * response body.
 */
package com.meldelix.wfframework.network.suggestedwords;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFSuggestedWordsService {
    @POST("suggested_words")
    Call<Void> submitWord(@Body Map<String, Object> body);
}
