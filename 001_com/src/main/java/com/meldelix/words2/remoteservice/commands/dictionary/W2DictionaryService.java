/*
 * Retrofit interface for the dictionary endpoints. Two GET variants of /dictionary return
 * definitions, and a POST to /random_word_frequencies returns frequencies; every argument is sent
 * as a URL query parameter.
 */
package com.meldelix.words2.remoteservice.commands.dictionary;

import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface W2DictionaryService {
    @GET("/dictionary")
    Call<DictionaryDefinitions> fetchWordDefinition(@Query("word") String word);

    /**
     * Uses the same path as fetchWordDefinition; only the extra leaderboard and locale query
     * parameters differ, e.g. word=cat&leaderboard=top_scorer&locale=en.
     */
    @GET("/dictionary")
    Call<DictionaryDefinitions> fetchWordDefinitionWithLeaderboard(@Query("word") String word,
                                                                   @Query ("leaderboard") String leaderboard,
                                                                   @Query ("locale") String locale);

    @POST("/random_word_frequencies")
    Call<DictionaryFrequencies> fetchWordFrequency(@Query("word") String word,
                                                   @Query ("leaderboard") String leaderboard,
                                                   @Query ("locale") String locale);
}
