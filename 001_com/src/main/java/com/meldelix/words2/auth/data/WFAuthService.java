/*
 * Retrofit interface listing the backend auth endpoints as relative paths; each method returns a
 * Call that WFAuthProvider enqueues.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface WFAuthService {
   @GET("users/gwf_token")
   Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(@Query("coerce_game_id") Integer coerceGameId, @Query("game_token") String gameToken);

   @GET("users/token")
   Call<JSONObject> getGWFToken(@Query("coerce_game_id") Integer coerceGameId, @Query("game_token") String gameToken);

   @GET("users/recent_from_udid")
   Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String udid);

   /**
    * Shares the users/token path with getGWFToken but sends sn_ids in place of coerce_game_id.
    */
   @GET("users/token")
   Call<JSONObject> getFBToken(@Query("sn_ids") String snIds, @Query("game_token") String gameToken);

   /**
    * A POST whose login and locale travel as query parameters, with no request body and an empty
    * Void response.
    */
   @POST("password")
   Call<Void> sendResetPasswordEmail(@Query("login") String login, @Query("locale") String locale);
}
