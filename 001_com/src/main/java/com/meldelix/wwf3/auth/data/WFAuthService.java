/*
 * Retrofit interface mapping auth requests to paths relative to the base URL the provider was
 * built with; each method returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wwf3.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WFAuthService {
    @GET("users/recent_from_udid")
    Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String udid);

    @GET("users/token")
    Call<JSONObject> getGWFToken(@Query("coerce_game_id") Integer coerceGameId, @Query("game_token") String gameToken);

    /**
     * Hits the same users/token path as getGWFToken, but sends sn_ids instead of coerce_game_id.
     */
    @GET("users/token")
    Call<JSONObject> getFBToken(@Query("sn_ids") String snar, @Query("game_token") String gameToken);

    @GET("users/gwf_token")
    Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(@Query("coerce_game_id") Integer coerceGameId, @Query("game_token") String gameToken);
    
    /**
     * A POST whose values travel as URL query parameters, with no request body.
     */
    @POST("password")
    Call<Void> sendResetPasswordEmail(@Query("login") String email, @Query("locale") String locale);
}
