/*
 * Retrofit interface for the user data endpoints: a GET that returns the raw user JSON, and a PUT
 * that sends a field map and gets UserData back.
 */
package com.meldelix.wwf3.userdata.data;
import com.meldelix.words2.userdata.data.UserData;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WFUserDataService
{
    /**
     * Each boolean is sent as a true or false query parameter.
     */
    @GET("user_data")
    Call<JsonObject> getUserData(@Query("include_item_data") boolean includeItemData,
                           @Query("badges") boolean includeBadgeData,
                           @Query("no_inventory") boolean noInventory);


    @PUT("update")
    Call<UserData> setUserData(@Query("include_item_data") boolean includeItemData,
                               @Body Map<String, Object> userData);
}
