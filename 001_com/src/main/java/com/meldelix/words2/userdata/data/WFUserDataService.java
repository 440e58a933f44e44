/*
 * Retrofit endpoints for user data, with paths relative to the base URL. Reads return raw JSON for
 * the provider to parse, while updates are converted straight into UserData.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFUserDataService {

    /**
     * Both flags are sent as query parameters, so the true/false value appears in the URL.
     */
    @GET("user_data")
    Call<JsonObject> getUserData(@Query("include_item_data") boolean includeItemData,
                                 @Query("badges") boolean includeBadgeData);

    /**
     * The map is sent as the request body.
     */
    @PUT("update")
    Call<UserData> setUserData(@Query("include_item_data") boolean includeItemData,
                               @Body Map<String, Object> jsonObject);

}
