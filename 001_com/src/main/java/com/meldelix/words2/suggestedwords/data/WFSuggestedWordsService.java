/*
 * Retrofit definition of one POST to suggested_words that sends the map as the body.
 */
package com.meldelix.words2.suggestedwords.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFSuggestedWordsService {

    @POST("suggested_words")
    Call<Void> submitWord(@Body Map<String, Object> parametersMap);

}
