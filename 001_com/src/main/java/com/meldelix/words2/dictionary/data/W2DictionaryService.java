/*
 * Retrofit interface for the dictionary endpoints. The methods return Call objects that
 * W2DictionaryProvider enqueues, and responses are converted to DictionaryDefinitions or
 * DictionaryFrequencies.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface W2DictionaryService {
    @GET("dictionary")
    Call<DictionaryDefinitions> fetchWordDefinition(@Query("word") String word);

    /**
     * The same path as fetchWordDefinition, with leaderboard and locale added as query parameters.
     */
    @GET("dictionary")
    Call<DictionaryDefinitions> fetchWordDefinitionWithLeaderboard(@Query("word") String word, @Query("leaderboard") String leaderboard, @Query("locale") String locale);

    /**
     * A POST with every value in the query string and no request body.
     */
    @POST("random_word_frequencies")
    Call<DictionaryFrequencies> fetchWordFrequency(@Query("word") String word, @Query("leaderboard") String leaderboard, @Query("locale") String locale);
}
