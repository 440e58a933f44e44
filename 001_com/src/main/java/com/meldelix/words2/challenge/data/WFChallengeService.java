/*
 * Retrofit interface for the challenge endpoints: one GET lists a user's challenges as an
 * Observable, and three mutating requests return Call objects. Every parameter is sent as a query
 * string.
 */
package com.meldelix.words2.challenge.data;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

interface WFChallengeService {
  @GET("users/challenges")
  Observable<JSONObject> fetchUserChallenges(@Query("challenge_types") String challengeTypes,
                                             @Query("future_challenge_types") String futureChallengeTypes,
                                             @Query("recently_expired_challenge_types") String expiredTypesString);

  @PUT("challenges/opt_in")
  Call<JSONObject> optInWithchallengeType(@Query("challenge_type") String challengeType);

  @PUT("challenges/opt_out")
  Call<JSONObject> optOutWithchallengeType(@Query("challenge_type") String challengeType);

  /**
   * Uses POST while opt-in and opt-out use PUT; all values still travel as query parameters, with
   * no request body.
   */
  @POST("users/unlock")
  Call<JSONObject> bypassAttemptWaitCooldown(@Query("challenge_id") String challengeId,
                                             @Query("goal_index") String goalIndex);
}
