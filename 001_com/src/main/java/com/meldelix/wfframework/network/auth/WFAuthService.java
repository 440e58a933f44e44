package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints used by WFAuthProvider.
 */
interface WFAuthService {
    @GET("users/recent_from_udid")
    Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String udid);

    /**
     * Two methods share this path and differ only in their query parameter: coerce_game_id here,
     * sn_ids in getFBToken.
     */
    @GET("users/token")
    Call<JSONObject> getGWFToken(@Query("coerce_game_id") Integer coerceGameId);

    @GET("users/token")
    Call<JSONObject> getFBToken(@Query("sn_ids") String snIds);

    @GET("users/gwf_token")
    Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(@Query("coerce_game_id") Integer coerceGameId);

    /**
     * The login and locale travel as query parameters on the POST. No body is sent.
     */
    @POST("password")
    Call<Void> sendResetPasswordEmail(@Query("login") String login, @Query("locale") String locale);
}
