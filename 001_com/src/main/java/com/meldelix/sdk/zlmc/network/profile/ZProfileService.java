/*
 * Retrofit definition of the profile endpoints. Each method fills {network_account_path} with the
 * segment the provider chooses; GET sends ids and field keys as the "zids" and "fields" query
 * values, PUT sends the map body. setProfileObservable returns the whole Response, so with the
 * RxJava adapter HTTP error statuses are emitted as items rather than errors.
 */
package com.meldelix.sdk.zlmc.network.profile;

import com.meldelix.sdk.zlmc.profiles.Profile;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public abstract interface ZProfileService
{
  @GET(value="{network_account_path}/profiles")
  public abstract Call<List<Profile>> fetchProfiles(@Path(value="network_account_path") String networkAccountPath, @Query(value="zids") String zids, @Query(value="fields") String fields);
  
  @GET(value="{network_account_path}/profiles")
  public abstract Observable<List<Profile>> fetchProfilesObservable(@Path(value="network_account_path") String networkAccountPath, @Query(value="zids") String zids, @Query(value="fields") String fields);
  
  @PUT(value="{network_account_path}/profiles")
  public abstract Call<JSONObject> setProfile(@Path(value="network_account_path") String networkAccountPath, @Body Map<String, Object> body);
  
  @PUT(value="{network_account_path}/profiles")
  public abstract Observable<Response<Void>> setProfileObservable(@Path(value="network_account_path") String networkAccountPath, @Body Map<String, Object> body);
}
