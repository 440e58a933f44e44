/*
 * Declares the two user data HTTP endpoints for Retrofit: a GET of user_data with item-data and
 * badge query flags, and a PUT to update whose map body is serialized by Retrofit's converter,
 * both answering with UserData.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFUserDataService {
    @GET("user_data")
	Call<UserData> getUserData(@Query("include_item_data") boolean includeItemData, @Query("badges") boolean badges);
	
	@PUT("update")
    Call<UserData> setUserData(@Query("include_item_data") boolean includeItemData, @Body Map<String, Object> userDataParams);
}
