/*
 * Retrofit interface for the challenge endpoints: a GET for the user's challenges and two PUTs
 * that carry the challenge type only as a query parameter, with no body.
 */
package com.meldelix.wfframework.network.challenge;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFChallengeService {

    // Http Methods

    @GET("users/challenges")
    Call<JSONObject> fetchUserChallenges();

    @PUT("challenges/opt_in")
    Call<JSONObject> optInWithchallengeType(@Query("challenge_type") String challengeType);

    @PUT("challenges/opt_out")
    Call<JSONObject> optOutWithchallengeType(@Query("challenge_type") String challengeType);

}
